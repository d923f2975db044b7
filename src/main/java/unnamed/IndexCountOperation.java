/*
 * Operation that reads the ints in reader slots 0 and 1 and applies them as a range to the
 * target's current IndexedList. Its parameter names are removeIndex and count, and any other index
 * falls back to the base class naming.
 */
package unnamed;

public final class IndexCountOperation extends BaseOperation {
    public static final IndexCountOperation DEFAULT;

    @Override
    public final void apply(IndexReader reader, IndexTarget target, OperationContext context, OperationOutput value) {
        int d = reader.getInt(0);
        int d2 = reader.getInt(1);
        ((IndexedList) target.current).applyRange(d, d2);
    }

    @Override
    public final String getOperationName(int i) {
        if (ProfileRouteTarget.matches(i, 0)) {
            return "removeIndex";
        }
        if (ProfileRouteTarget.matches(i, 1)) {
            return "count";
        }
        return super.getOperationName(i);
    }

    public IndexCountOperation(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    static {
        IndexCountOperation operation = new IndexCountOperation(2, 0, 2);
        DEFAULT = operation;
    }
}
