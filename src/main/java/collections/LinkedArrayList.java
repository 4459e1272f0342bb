/*
 * Items are written at tail[offset]; a reader starts at head and follows slot capacity from each
 * array to the next.
 */
package collections;

/**
 * Append-only list of arrays: each array holds capacity items and its last slot links the next
 * array. lastIndex is the index of the last item slot (capacity - 1).
 */
public class LinkedArrayList<T> {
    public final int capacity;
    public final Object[] head;
    public Object[] tail;
    public int offset;

    public LinkedArrayList(int capacity, int lastIndex) {
        this.capacity = capacity;
        this.head = new Object[capacity + 1];
        this.tail = head;
    }

    public void add(T value) {
        // A full array gets a new one linked from its extra slot. With capacity 2, a and b fill
        // head, and c starts a second array at offset 0.
        if (offset == capacity) {
            Object[] next = new Object[capacity + 1];
            tail[capacity] = next;
            tail = next;
            offset = 0;
        }
        tail[offset++] = value;
    }
}
