package functions;

// Stand-in for androidx's Function.
public interface Mapper {
    Object apply(Object value);
}
