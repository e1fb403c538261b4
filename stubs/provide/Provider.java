// Stand-in for datatransport's Provider.
package provide;

public interface Provider extends p3.a_2 {
}
