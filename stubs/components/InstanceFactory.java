package components;

// Stand-in for firebase-components' component factory.
public interface InstanceFactory {
    Object create(DependencyContainer dependencies);
}
