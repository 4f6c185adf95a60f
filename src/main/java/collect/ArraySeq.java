/*
 * Read-only list that keeps the caller's array as is, with one shared empty instance. get and size
 * read the array directly, so an index outside 0 to length minus 1 throws
 * ArrayIndexOutOfBoundsException.
 */
package collect;

public class ArraySeq<E> extends ImmutableSeq<E> {
    public static final ArraySeq EMPTY = new ArraySeq();

    private final E[] items;

    @SafeVarargs
    public ArraySeq(E... items) {
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
