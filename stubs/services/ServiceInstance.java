package services;

// Stand-in for an ML Kit component instance.
public final class ServiceInstance {
    public final int kind;

    public ServiceInstance(int kind) {
        this.kind = kind;
    }
}
