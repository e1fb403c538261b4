package resource;

// Stand-in for a resource a finished ML Kit task releases.
public interface Resource {
    void close();
}
