package container;

// Stand-in for a ready-made Firebase component instance.
public class ProvidedValue {
}
