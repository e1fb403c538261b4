// Stand-in for androidx's arch Function.
package transform;

public interface Transform {
    Object apply(Object input);
}
