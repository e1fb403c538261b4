// Stand-in for javax.inject's Provider.
package p3;

public interface a_2 {
    Object get();
}
