// Stand-in for firebase-components' component factory.
package components;

public interface InstanceFactory {
    Object create(DependencyContainer dependencies);
}
