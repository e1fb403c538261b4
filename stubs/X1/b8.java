// Stand-in for ML Kit's lazy registrar provider.
package X1;

public final class b8 {
    public final String className;
    public final int kind;

    public b8(String className, int kind) {
        this.className = className;
        this.kind = kind;
    }
}
