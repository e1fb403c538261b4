package link;

// Stand-in for a node in a chain of triggers.
public class LinkNode {
    public Object next;
    public int fired;

    public void fire() {
        fired++;
    }
}
