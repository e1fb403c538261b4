// Stand-in for a function object (Kotlin Function1, androidx Function).
package function;

public interface Mapper {
    Object map(Object input);
}
