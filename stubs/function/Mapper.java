package function;

// Stand-in for a function object (Kotlin Function1, androidx Function).
public interface Mapper {
    Object map(Object input);
}
