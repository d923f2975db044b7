/*
 * Holds five static function references taken from ComposeNodeSetters: one factory with no
 * arguments and four setters that take two arguments and return Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode.Constructor (b), SetModifier (d), SetResolvedCompositionLocals (e), SetMeasurePolicy (f), SetCompositeKeyHash (g). */
public final class p01 {
    /**
     * The private constructor prevents instances, so the fields are reached only statically.
     */
    private p01() {}

    public static final Function0<Object> b = ComposeNodeSetters.nodeFactory;
    public static final Function2<Object, Object, Unit> d = ComposeNodeSetters.setModifier;
    public static final Function2<Object, Object, Unit> e = ComposeNodeSetters.setLocalMap;
    public static final Function2<Object, Object, Unit> f = ComposeNodeSetters.setMeasurePolicy;
    public static final Function2<Object, Object, Unit> g = ComposeNodeSetters.setCompositeKeyHash;
}
