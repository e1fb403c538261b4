// Stand-in for a ready-made Firebase component instance.
package container;

public class ProvidedValue {
}
