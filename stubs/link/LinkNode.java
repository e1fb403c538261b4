// Stand-in for a node in a chain of triggers.
package link;

public class LinkNode {
    public LinkNode next;
    public int fired;

    public void fire() {
        fired++;
    }
}
