// Stand-in for androidx's Function.
package functions;

public interface Mapper {
    Object apply(Object value);
}
