// Stand-in for a resource a finished ML Kit task releases.
package resource;

public interface Resource {
    void close();
}
