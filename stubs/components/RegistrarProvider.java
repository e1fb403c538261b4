// Stand-in for ML Kit's lazy registrar provider.
package components;

public final class RegistrarProvider {
    public final String className;
    public final int kind;

    public RegistrarProvider(String className, int kind) {
        this.className = className;
        this.kind = kind;
    }
}
