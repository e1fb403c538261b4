// Stand-in for a Kotlin class reference.
package checks;

public final class ClassRef {
    private final Class type;

    public ClassRef(Class type) {
        this.type = type;
    }

    public Object cast(Object value) {
        return type.cast(value);
    }
}
