/*
 * Iterator over at most one element. hasNext stays true until the first next, and any later next
 * throws NoSuchElementException. Kind 0 treats value as an ElementHolder and yields its element,
 * while other kinds yield value itself. remove always throws, with a read-only message for kind 0.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ElementIterator implements Iterator, IterableMarker {
    public final int kind;
    /**
     * Cleared by the first successful next and never set again, which limits iteration to a single
     * element.
     */
    public boolean hasMore;
    public final Object value;

    public ElementIterator(int i, Object obj) {
        this.kind = i;
        this.value = obj;
        this.hasMore = true;
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                return this.hasMore;
            default:
                return this.hasMore;
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (!this.hasMore) {
                    throw new NoSuchElementException();
                }
                this.hasMore = false;
                return ((ElementHolder) this.value).element;
            default:
                if (!this.hasMore) {
                    throw new NoSuchElementException();
                }
                this.hasMore = false;
                return this.value;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException();
        }
    }
}
