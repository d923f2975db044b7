/*
 * Shares one zero-length long array, created once in the static initializer.
 */
package unnamed;

public abstract class EmptyLongs {
    public static final long[] EMPTY;

    static {
        new IntHolder(0);
        EMPTY = new long[0];
    }
}
