package collect;

import java.util.Iterator;
import java.util.List;

/** A read-only iterator over a list. */
public class SeqIterator<E> implements Iterator<E> {
    private final List<E> list;
    private int index;

    public SeqIterator(List<E> list) {
        this.list = list;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public E next() {
        return list.get(index++);
    }
}
