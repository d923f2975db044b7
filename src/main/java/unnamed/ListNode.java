/*
 * Abstract singly linked node; each instance takes a fresh id from the shared factory when it is
 * constructed.
 */
package unnamed;

public abstract class ListNode {
    public ListNode next;
    public int nodeId = IdFactory.getInstance().nextId();

    public abstract void link(ListNode listNode);

    public abstract ListNode copy();
}
