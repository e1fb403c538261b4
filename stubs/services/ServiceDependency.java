// Stand-in for an ML Kit component that a factory depends on.
package services;

public final class ServiceDependency {
}
