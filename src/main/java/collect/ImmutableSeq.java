package collect;

import java.util.AbstractList;

/** An unmodifiable list: AbstractList throws on every change. */
public abstract class ImmutableSeq<E> extends AbstractList<E> {
}
