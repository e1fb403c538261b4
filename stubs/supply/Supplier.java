// Stand-in for Dagger's provider of the application Context.
package supply;

public interface Supplier extends p3.a_2 {
}
