package collect;

import java.util.AbstractList;
import java.util.Collections;

/** An unmodifiable list: AbstractList throws on every change. */
public abstract class ImmutableSeq<E> extends AbstractList<E> {
    // Not built from ArraySeq.EMPTY, which is still null while this class initialises.
    public static final SeqIterator EMPTY_ITERATOR = new SeqIterator(Collections.emptyList());
}
