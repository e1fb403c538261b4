// Stand-in for firebase-components' container of dependencies.
package components;

public interface DependencyContainer {
    Object get(Class<?> type);
}
