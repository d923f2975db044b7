/*
 * Holds ComposeUiNode's constructor and its four property setters, each read once from
 * ComposeUiNode.Companion when the class initialises, and republishes each one under several field
 * names. Every alias field refers to the same function object as the first field of its group. The
 * constructor makes a new layout node. Each setter takes the node and a value, and NodeUpdater
 * applies these setters to the node being emitted.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ComposeUiNode's constructor and setters (published for inline use, so Kotlin callers cannot name
 * them) under every name the layout emitters use.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ComposeNodeSetters {
    // Private, so the class is only a holder of static fields.
    private ComposeNodeSetters() {}

    // The raw cast only widens the static type to Function0<Object>. The object returned at run
    // time is still the runtime's node constructor.
    public static final Function0<Object> nodeFactory = (Function0) ComposeUiNode.Companion.getConstructor();
    // Alias fields must stay below nodeFactory, because a Java static initialiser cannot read a
    // field declared later by its simple name.
    public static final Function0<Object> factory = nodeFactory;
    public static final Function0<Object> create = nodeFactory;
    public static final Function0<Object> nodeConstructor = nodeFactory;
    public static final Function0<Object> constructor = nodeFactory;
    public static final Function0<Object> Constructor = nodeFactory;
    public static final Function0<Object> CONSTRUCTOR = nodeFactory;

    // Takes the node and a Modifier, which NodeUpdater.materialize has resolved against the
    // composer.
    public static final Function2<Object, Object, Unit> setModifier = (Function2) ComposeUiNode.Companion.getSetModifier();
    public static final Function2<Object, Object, Unit> SetModifier = setModifier;
    public static final Function2<Object, Object, Unit> SET_MODIFIER = setModifier;

    // All four names here hold one object, so comparing any two of them by identity gives true.
    public static final Function2<Object, Object, Unit> setMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> setPolicy = setMeasurePolicy;
    public static final Function2<Object, Object, Unit> SetMeasurePolicy = setMeasurePolicy;
    public static final Function2<Object, Object, Unit> SET_MEASURE_POLICY = setMeasurePolicy;

    // Holds getSetResolvedCompositionLocals, which writes the composer's current
    // CompositionLocalMap onto the node.
    public static final Function2<Object, Object, Unit> setLocalMap = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> setLocals = setLocalMap;
    public static final Function2<Object, Object, Unit> setLocalValues = setLocalMap;
    public static final Function2<Object, Object, Unit> SetLocalMap = setLocalMap;
    public static final Function2<Object, Object, Unit> SET_LOCAL_MAP = setLocalMap;
    public static final Function2<Object, Object, Unit> SET_LOCALS = setLocalMap;

    // The hash arrives boxed as an Object. NodeUpdater.update applies it through Composer.apply
    // after storing it in the slot.
    public static final Function2<Object, Object, Unit> setCompositeKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Object, Unit> setKeyHash = setCompositeKeyHash;
    public static final Function2<Object, Object, Unit> setCompositeKey = setCompositeKeyHash;
    public static final Function2<Object, Object, Unit> SetCompositeKeyHash = setCompositeKeyHash;
    public static final Function2<Object, Object, Unit> SET_KEY_HASH = setCompositeKeyHash;
}
