package components;

// Stand-in for firebase-components' container of dependencies.
public interface DependencyContainer {
    Object get(Class<?> type);
}
