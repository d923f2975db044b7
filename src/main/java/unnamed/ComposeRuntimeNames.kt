/*
 * Gives the Compose runtime, UI, lifecycle and navigation APIs the many names that callers passing
 * the composer explicitly use for them. Most of these are typealiases, one-line extension
 * functions on the composer, and objects of @JvmStatic or @JvmField members. Calls that need flag
 * masks go through ComposeRuntimeCalls, and node property writes go through NodeUpdater, which
 * many holder objects reach through set or update. ScopeHolder, stored as a remembered value, ties
 * a coroutine scope's life to its place in the composition. Group calls must pair up in order,
 * each start matched by an end with the right node flag.
 */
package unnamed

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer as RuntimeComposer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow

// The Compose runtime under the names that the compiled-form UI code uses.

// The composer.
typealias Composer = RuntimeComposer
typealias a11 = RuntimeComposer
typealias UiComposer = RuntimeComposer
typealias AppComposer = RuntimeComposer
typealias CompositionRecorder = RuntimeComposer
typealias SlotComposer = RuntimeComposer
typealias ComposerRef = RuntimeComposer
typealias ComposerHandle = RuntimeComposer
typealias ComposeContext = RuntimeComposer
typealias ComposerState = RuntimeComposer

// Composer.Empty, the value of a slot never written.
typealias EmptyMarker = Any

/**
 * All four fields hold the same Composer.Empty object. Callers compare rememberedValue() against
 * it by identity to spot a slot never written: on first composition G() returns it, so the caller
 * computes the value and stores it with a0.
 */
object SlotSentinels {
    @JvmField
    val EMPTY: Any = RuntimeComposer.Empty

    @JvmField
    val Empty: Any = RuntimeComposer.Empty

    @JvmField
    val empty: Any = RuntimeComposer.Empty

    @JvmField
    val marker: Any = RuntimeComposer.Empty
}

/**
 * Every alias here names SlotSentinels, so Kotlin callers reach the same four sentinel fields
 * under any of these names.
 */
typealias ComposerSlots = SlotSentinels
typealias ComposerDefaults = SlotSentinels
typealias ComposerMarkers = SlotSentinels
typealias ComposerConstants = SlotSentinels
typealias ComposerSentinels = SlotSentinels
typealias Sentinels = SlotSentinels
typealias Remembered = SlotSentinels
typealias EmptySlot = SlotSentinels
typealias Composers = SlotSentinels
typealias ComposerCompanion = SlotSentinels

/**
 * Another holder of the same Composer.Empty sentinel, readable as t01.a.
 */
object t01 {
    @JvmField
    val a: Any = RuntimeComposer.Empty
}

// Group ends: end(false) closes a group, end(true) a node.
fun RuntimeComposer.end(isNode: Boolean): Unit = if (isNode) endNode() else endReplaceGroup()

fun RuntimeComposer.endGroup(isNode: Boolean): Unit = end(isNode)

fun RuntimeComposer.skipGroup() = skipToGroupEnd()

fun RuntimeComposer.isSkipping(): Boolean = skipping

/**
 * True when the default expressions of a restartable call must be evaluated again rather than
 * skipped.
 */
fun RuntimeComposer.isDefaultsInvalid(): Boolean = defaultsInvalid

fun RuntimeComposer.currentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun RuntimeComposer.currentLocals(): CompositionLocalMap = currentCompositionLocalMap

// The restart lambda of a scope (RecomposeScopeImpl's block); it can only be set.
var ScopeUpdateScope.updateBlock: (RuntimeComposer, Int) -> Unit
    get() = throw UnsupportedOperationException("write only")
    set(block) = updateScope(block)

/**
 * The same write-only property as updateBlock, under another name.
 */
var ScopeUpdateScope.block: (RuntimeComposer, Int) -> Unit
    get() = throw UnsupportedOperationException("write only")
    set(block) = updateScope(block)

/**
 * A third name for the same write-only restart block.
 */
var ScopeUpdateScope.d: (RuntimeComposer, Int) -> Unit
    get() = throw UnsupportedOperationException("write only")
    set(block) = updateScope(block)

// The changed flags a restart lambda passes on (RecomposeScopeImpl's updateChangedFlags).
fun updateChangedFlags(flags: Int): Int = ComposeRuntimeCalls.updateChangedFlags(flags)

// The short method names of a11.
fun RuntimeComposer.Q(key: Int) = startReplaceGroup(key)

fun RuntimeComposer.R(key: Int) = startReplaceableGroup(key)

/**
 * Returns the composer, so a restartable body can continue on the result. The group must be closed
 * by r().
 */
fun RuntimeComposer.S(key: Int): RuntimeComposer = startRestartGroup(key)

/**
 * Null when the runtime keeps no scope to restart for this group. Otherwise the caller assigns its
 * restart lambda through updateBlock.
 */
fun RuntimeComposer.r(): ScopeUpdateScope? = endRestartGroup()

fun RuntimeComposer.p(isNode: Boolean): Unit = end(isNode)

/**
 * Returns the current slot's stored value, or the Composer.Empty sentinel from SlotSentinels when
 * nothing was stored. a0 writes the slot.
 */
fun RuntimeComposer.G(): Any? = rememberedValue()

fun RuntimeComposer.a0(value: Any?) = updateRememberedValue(value)

/**
 * The overloads are chosen by the static type of value. Each returns true when value differs from
 * the one stored at the current slot, and stores the new one. f compares objects by equality, g, d
 * and c compare primitives without boxing, and h compares by identity.
 */
fun RuntimeComposer.f(value: Any?): Boolean = changed(value)

fun RuntimeComposer.g(value: Boolean): Boolean = changed(value)

fun RuntimeComposer.d(value: Int): Boolean = changed(value)

fun RuntimeComposer.c(value: Float): Boolean = changed(value)

fun RuntimeComposer.h(value: Any?): Boolean = changedInstance(value)

/**
 * Reading a local needs the internal-API opt-in. The result comes from the nearest enclosing
 * provider, or the local's default when none is present.
 */
@OptIn(androidx.compose.runtime.InternalComposeApi::class)
fun <T> RuntimeComposer.k(local: CompositionLocal<T>): T = consume(local)

fun RuntimeComposer.K() = skipToGroupEnd()

fun RuntimeComposer.x(): Boolean = skipping

/**
 * Node emission runs U first. It then runs l(factory) when O is true and d0() otherwise, applies
 * the property setters through NodeUpdater, and finishes with end(true).
 */
fun RuntimeComposer.U() = startReusableNode()

fun <T> RuntimeComposer.l(factory: () -> T) = createNode(factory)

fun RuntimeComposer.d0() = useNode()

fun RuntimeComposer.m(): CompositionLocalMap = currentCompositionLocalMap

fun RuntimeComposer.M() = startDefaults()

fun RuntimeComposer.q() = endDefaults()

/**
 * Same as isDefaultsInvalid; the caller reads it after M() to decide whether defaults must be
 * recomputed.
 */
fun RuntimeComposer.w(): Boolean = defaultsInvalid

/**
 * True while the composer writes new slots, as on first composition. This chooses between creating
 * a node and reusing the existing one.
 */
val RuntimeComposer.O: Boolean
    get() = inserting

/**
 * The hash of the current position's key path, which applyCompositeKeyHash writes onto the node
 * when it changes.
 */
val RuntimeComposer.P: Int
    get() = compoundKeyHash

// Longer names of the same calls.
fun RuntimeComposer.startGroup(key: Int) = startReplaceGroup(key)

fun RuntimeComposer.canSkip(): Boolean = skipping

fun RuntimeComposer.getSkipping(): Boolean = skipping

fun RuntimeComposer.getCurrentLocalMap(): CompositionLocalMap = currentCompositionLocalMap

fun RuntimeComposer.currentLocalValues(): CompositionLocalMap = currentCompositionLocalMap

val RuntimeComposer.compositeKeyHash: Int
    get() = compoundKeyHash

fun RuntimeComposer.changedValue(value: Any?): Boolean = changed(value)

fun RuntimeComposer.changedFlag(value: Boolean): Boolean = changed(value)

fun RuntimeComposer.changedBoolean(value: Boolean): Boolean = changed(value)

fun RuntimeComposer.changedInt(value: Int): Boolean = changed(value)

/**
 * Picked over changedInt and changedFloat by the argument's static type, so a Long is compared
 * without boxing.
 */
fun RuntimeComposer.changedLong(value: Long): Boolean = changed(value)

fun RuntimeComposer.changedFloat(value: Float): Boolean = changed(value)

// Layout node emission: ComposeUiNode's constructor and setters (ComposeNodeSetters.java).
typealias NodeFactory = () -> Any
/**
 * A setter gets the node as its receiver and the new value as its argument, matching the fields of
 * ComposeNodeSetters.
 */
typealias NodeSetter = Function2<Any?, Any?, Unit>

/**
 * All five names refer to ComposeNodeSetters, so its fields are reachable under any of them.
 */
typealias NodeOps = ComposeNodeSetters
typealias UiNodeOps = ComposeNodeSetters
typealias NodeSetters = ComposeNodeSetters
typealias UiNodeSetters = ComposeNodeSetters
typealias ComposeUiNodeDefaults = ComposeNodeSetters

// Updater.set on the node being emitted, the composite key hash write, and the modifier materialized
// against the composer.
@Suppress("UNCHECKED_CAST")
object NodeUpdater {
    @JvmStatic
    fun set(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) =
        Updater<Any?>(composer).set(value, setter as Any?.(Any?) -> Unit)

    @JvmStatic
    fun update(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) = set(composer, value, setter)

    // Called once the stored hash differs from the current one: stores it and writes it to the node.
    @JvmStatic
    fun update(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) {
        // The hash is stored first, so the next composition compares against this hash and writes
        // to the node only after another change.
        composer.updateRememberedValue(hash)
        // Composer.apply queues the setter. The applier calls it with the current node and value
        // when the changes are applied, not during composition.
        composer.apply(value, setter as Any?.(Int) -> Unit)
    }

    /**
     * Same as update with a hash, under another name; the next three are also aliases.
     */
    @JvmStatic
    fun updateHash(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
        update(hash, composer, value, setter)

    @JvmStatic
    fun updateKeyHash(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
        update(hash, composer, value, setter)

    @JvmStatic
    fun applyKeyHash(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
        update(hash, composer, value, setter)

    @JvmStatic
    fun applyCompositeKey(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
        update(hash, composer, value, setter)

    /**
     * Expands composed modifier elements using the composer's current locals. The result is what
     * setModifier receives.
     */
    @JvmStatic
    fun materialize(composer: RuntimeComposer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /**
     * Stores the new holder in the current slot through CompositionScopes.wrap and returns it.
     */
    @JvmStatic
    fun rememberScopeHolder(scope: CoroutineScope, composer: RuntimeComposer): ScopeHolder = CompositionScopes.wrap(scope, composer)

    /**
     * The Long is a packed Color value, not ARGB, and toULong keeps its bits. For example, opaque
     * red packs to 0xFFFF0000 shifted left 32 bits, a negative Long, and this returns 0xFFFF0000,
     * which is -65536 as an Int.
     */
    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    @JvmStatic
    fun colorToArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

typealias Updaters = NodeUpdater
typealias NodeUpdates = NodeUpdater
typealias KeyHashUpdater = NodeUpdater
typealias NodeHashes = NodeUpdater
typealias KeyHashes = NodeUpdater
typealias CompositeKeyHelper = NodeUpdater
typealias KeyUpdates = NodeUpdater
typealias CompositeKeys = NodeUpdater
typealias ComposerHelpers = NodeUpdater

/**
 * Top-level form of NodeUpdater.set, for callers that name no holder.
 */
fun updateNode(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) = NodeUpdater.set(composer, value, setter)

fun applyCompositeKeyHash(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
    NodeUpdater.update(hash, composer, value, setter)

fun materializeModifier(composer: RuntimeComposer, modifier: Modifier): Modifier = composer.materialize(modifier)

/**
 * Ends through end(isNode): endReplaceGroup when isNode is false, endNode when true.
 */
fun RuntimeComposer.endReplaceableGroup(isNode: Boolean): Unit = end(isNode)

// Composable lambdas: the compiled lambda bodies wrapped in ComposableLambda, made once
// (composableLambdaInstance) or remembered in the composition (rememberComposableLambda).
typealias ComposableLambdaWrapper = ComposableLambda
typealias ComposableBlock = ComposableLambda
typealias ComposableLambdaHolder = ComposableLambda
typealias ComposableContent = ComposableLambda
typealias ComposableFunction3 = Function3<Any?, Any?, Any?, Any?>
typealias lv2 = Function3<Any?, Any?, Any?, Any?>
typealias ix0 = ComposableLambda

/**
 * The argument order differs from composableLambdaInstance, which takes key, tracked, block. Each
 * call builds a new instance that is not remembered in the composition.
 */
fun ix0(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

fun ComposableLambdaWrapper(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

fun ComposableBlock(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

fun ComposableLambdaHolder(key: Int, block: Any, tracked: Boolean): ComposableLambda =
    composableLambdaInstance(key, tracked, block)

fun ComposableContent(key: Int, block: Any, tracked: Boolean): ComposableLambda = composableLambdaInstance(key, tracked, block)

/**
 * Kept in the composition under key, with tracking always on.
 */
fun rememberLambdaWrapper(key: Int, block: Any, composer: RuntimeComposer): ComposableLambda =
    ComposeRuntimeCalls.rememberLambda(key, block, composer)

/**
 * Takes the composer implicitly, so it can only be called from composable code.
 */
@Composable
fun rememberComposableBlock(key: Int, block: Any): ComposableLambda = rememberComposableLambda(key, true, block)

typealias LoggerPassKey = ComposableLambdas

/**
 * Every remember method here makes the same ComposeRuntimeCalls.rememberLambda call, so the name a
 * caller uses does not change the result.
 */
object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: RuntimeComposer): ComposableLambda =
        ComposeRuntimeCalls.rememberLambda(key, block, composer)

    @JvmStatic
    fun remember(key: Int, block: Any, composer: RuntimeComposer): ComposableLambda = rememberLambda(key, block, composer)

    @JvmStatic
    fun rememberHolder(key: Int, block: Any, composer: RuntimeComposer): ComposableLambda = rememberLambda(key, block, composer)

    @JvmStatic
    fun create(key: Int, block: Any, composer: RuntimeComposer): ComposableLambda = rememberLambda(key, block, composer)

    // CompositionLocalProvider(value, content).
    @JvmStatic
    fun provideLocal(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: RuntimeComposer, changed: Int) =
        ComposeRuntimeCalls.provide(value, content, composer, changed)

    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: RuntimeComposer, changed: Int) =
        ComposeRuntimeCalls.provide(value, content, composer, changed)
}

typealias LambdaMemo = ComposableLambdas
typealias ComposableSupport = ComposableLambdas
typealias Composables = ComposableLambdas

// State: collectAsState, rememberUpdatedState, mutableStateOf.
object StateCollectors {
    @JvmStatic
    fun collect(flow: StateFlow<*>, composer: RuntimeComposer): State<*> = ComposeRuntimeCalls.collectAsState(flow, composer)

    @JvmStatic
    fun collectAsState(flow: StateFlow<*>, composer: RuntimeComposer): State<*> = collect(flow, composer)

    @JvmStatic
    fun rememberUpdated(value: Any?, composer: RuntimeComposer): State<*> = ComposeRuntimeCalls.rememberUpdatedState(value, composer)

    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}

typealias StateAndDialogs = StateCollectors
typealias StateHelpers = StateCollectors

// Effects: LaunchedEffect, DisposableEffect, SideEffect, rememberSaveable and the scope that
// rememberCoroutineScope keeps.
object Effects {
    @JvmStatic
    fun launched(composer: RuntimeComposer, key: Any?, block: Function2<*, *, *>) =
        ComposeRuntimeCalls.launchedEffect(key, block, composer)

    @JvmStatic
    fun launchedEffect(composer: RuntimeComposer, key: Any?, block: Function2<*, *, *>) =
        ComposeRuntimeCalls.launchedEffect(key, block, composer)

    @JvmStatic
    fun launchedWithKeys(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: RuntimeComposer) =
        ComposeRuntimeCalls.launchedEffect(key1, key2, key3, block, composer)

    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: RuntimeComposer) =
        ComposeRuntimeCalls.disposableEffect(key, effect, composer)

    @JvmStatic
    fun lifecycleEffect(key1: Any?, key2: Any?, effect: Function1<*, *>, composer: RuntimeComposer) =
        ComposeRuntimeCalls.disposableEffect(key1, key2, effect, composer)

    @JvmStatic
    fun sideEffect(effect: Function0<*>, composer: RuntimeComposer) = ComposeRuntimeCalls.sideEffect(effect, composer)

    @JvmStatic
    fun rememberSaved(inputs: Array<Any>, key: String?, init: Function0<*>, composer: RuntimeComposer, changed: Int, defaults: Int): Any? =
        ComposeRuntimeCalls.rememberSaveable(inputs, key, init, composer, changed, defaults)

    @JvmStatic
    fun createScope(context: CoroutineContext, composer: RuntimeComposer): CoroutineScope =
        ComposeRuntimeCalls.createScope(context, composer)

    @JvmStatic
    fun createScopeContext(context: CoroutineContext, composer: RuntimeComposer): CoroutineScope = createScope(context, composer)
}

typealias CompositionCoroutines = Effects

// rememberCoroutineScope's remembered value: the scope is cancelled when it leaves the composition.
class ScopeHolder(@JvmField val coroutineScope: CoroutineScope) : RememberObserver {
    val scope: CoroutineScope
        get() = coroutineScope

    override fun onRemembered() {}

    override fun onForgotten() = coroutineScope.cancel()

    override fun onAbandoned() = coroutineScope.cancel()
}

object CompositionScopes {
    @JvmStatic
    fun wrap(scope: CoroutineScope, composer: RuntimeComposer): ScopeHolder =
        ScopeHolder(scope).also { composer.updateRememberedValue(it) }

    @JvmStatic
    fun rememberScopeHolder(scope: CoroutineScope, composer: RuntimeComposer): ScopeHolder = wrap(scope, composer)
}

// The platform composition locals under their compiled holder's short names (the Kotlin facade
// class cannot be named from Kotlin).
object AndroidCompositionLocals_androidKt {
    @JvmField
    val a = LocalConfiguration

    @JvmField
    val b = LocalContext

    @JvmField
    val f = LocalView
}

fun RuntimeComposer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

// Ends the open group, starts the next replace group and reads its first remembered value.
object ComposerGroups {
    @JvmStatic
    fun restartReplaceGroup(composer: RuntimeComposer, isNode: Boolean, key: Int): Any? {
        // The open group is ended before the new one starts, so the two are siblings and not
        // nested.
        composer.end(isNode)
        composer.startReplaceGroup(key)
        // Returns the new group's first slot, which is the Composer.Empty sentinel when that slot
        // was never written.
        return composer.rememberedValue()
    }

    @JvmStatic
    fun nextGroupValue(composer: RuntimeComposer, isNode: Boolean, key: Int): Any? = restartReplaceGroup(composer, isNode, key)
}

typealias ComposerSteps = ComposerGroups

// The runtime's compiled holders under their short names.

// rememberComposableLambda (F) and CompositionLocalProvider (b).
object v42 {
    @JvmStatic
    fun F(key: Int, block: Any, composer: RuntimeComposer): ComposableLambda = ComposeRuntimeCalls.rememberLambda(key, block, composer)

    @JvmStatic
    fun b(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: RuntimeComposer, changed: Int) =
        ComposeRuntimeCalls.provide(value, content, composer, changed)
}

// collectAsState.
object v08 {
    @JvmStatic
    fun w(flow: StateFlow<*>, composer: RuntimeComposer): State<*> = ComposeRuntimeCalls.collectAsState(flow, composer)
}

// Effects: DisposableEffect with three keys (c), LaunchedEffect with one key (i) and three (j),
// SideEffect (l), the composition's coroutine scope (r).
object a65 {
    @JvmStatic
    fun c(key1: Any?, key2: Any?, key3: Any?, effect: Function1<*, *>, composer: RuntimeComposer) =
        ComposeRuntimeCalls.disposableEffect(key1, key2, key3, effect, composer)

    /**
     * Unlike j, this takes the composer first and a single key.
     */
    @JvmStatic
    fun i(composer: RuntimeComposer, key: Any?, block: Function2<*, *, *>) = ComposeRuntimeCalls.launchedEffect(key, block, composer)

    @JvmStatic
    fun j(key1: Any?, key2: Any?, key3: Any?, block: Function2<*, *, *>, composer: RuntimeComposer) =
        ComposeRuntimeCalls.launchedEffect(key1, key2, key3, block, composer)

    @JvmStatic
    fun l(effect: Function0<*>, composer: RuntimeComposer) = ComposeRuntimeCalls.sideEffect(effect, composer)

    /**
     * The returned scope is not stored. The caller keeps it in a ScopeHolder through g35.e.
     */
    @JvmStatic
    fun r(context: CoroutineContext, composer: RuntimeComposer): CoroutineScope = ComposeRuntimeCalls.createScope(context, composer)
}

// The composite key hash write (q) and rememberCoroutineScope's holder (e).
object g35 {
    @JvmStatic
    fun q(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) = NodeUpdater.update(hash, composer, value, setter)

    /**
     * Stores the holder in the current slot through CompositionScopes.wrap.
     */
    @JvmStatic
    fun e(scope: CoroutineScope, composer: RuntimeComposer): ScopeHolder = CompositionScopes.wrap(scope, composer)
}

typealias x11 = ScopeHolder

/**
 * Gives the held scope, the same object as coroutineScope.
 */
val ScopeHolder.d: CoroutineScope
    get() = coroutineScope

// mutableStateOf (N) and rememberUpdatedState (Q).
object hv0 {
    @JvmStatic
    fun <T> N(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = androidx.compose.runtime.mutableStateOf(value, policy)

    @JvmStatic
    fun Q(value: Any?, composer: RuntimeComposer): State<*> = ComposeRuntimeCalls.rememberUpdatedState(value, composer)

    /** Image(painter, contentDescription, modifier, alignment, colorFilter); the rest at their defaults. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun a(
        painter: androidx.compose.ui.graphics.painter.Painter, contentDescription: String?, modifier: Modifier?, alignment: Alignment?,
        colorFilter: androidx.compose.ui.graphics.ColorFilter?, composer: RuntimeComposer, changed: Int, defaults: Int
    ) = composer.composeCall {
        // A null modifier becomes the empty Modifier and a null alignment becomes
        // Alignment.Center. The changed and defaults arguments are not read.
        androidx.compose.foundation.Image(painter, contentDescription, modifier ?: Modifier, alignment ?: Alignment.Center, colorFilter = colorFilter)
    }
}

// Updater.set (N); Color (c) and toArgb (P) on packed colours; navArgument (D).
object sf {
    @JvmStatic
    fun N(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) = NodeUpdater.set(composer, value, setter)

    /**
     * Takes ARGB in the low 32 bits and returns the packed value. For example, 0xFFFF0000L becomes
     * 0xFFFF0000 shifted left 32 bits, which P turns back into ARGB.
     */
    @JvmStatic
    fun c(color: Long): Long = Color(color).value.toLong()

    /**
     * Same conversion as NodeUpdater.toArgb, from a packed Color value to an ARGB Int.
     */
    @JvmStatic
    fun P(color: Long): Int = Color(color.toULong()).toArgb()

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun D(name: String, builder: Function1<*, *>): NamedNavArgument = navArgument(name, builder as NavArgumentBuilder.() -> Unit)
}

// Composes the content of a replace group, then ends the group.
object t41 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun r(changed: Int, content: Function2<*, *, *>, composer: RuntimeComposer, isNode: Boolean) {
        (content as (RuntimeComposer, Int) -> Any?).invoke(composer, changed)
        composer.end(isNode)
    }
}

typealias ComposeRuntimeException = IllegalStateException
typealias FocusUtils = sf

// Holders that the shrinker merged across libraries; here stand their runtime members, the other
// members belong with their own families.
object ComposeSupport {
    @JvmStatic
    fun updateNode(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) = NodeUpdater.set(composer, value, setter)

    @JvmStatic
    fun updateCompositeKey(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
        NodeUpdater.update(hash, composer, value, setter)

    @JvmStatic
    fun applyCompositeKeyHash(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
        NodeUpdater.update(hash, composer, value, setter)

    @JvmStatic
    fun lambda(key: Int, block: Any, composer: RuntimeComposer): ComposableLambda = ComposeRuntimeCalls.rememberLambda(key, block, composer)

    @JvmStatic
    fun rememberScopeHolder(scope: CoroutineScope, composer: RuntimeComposer): ScopeHolder = CompositionScopes.wrap(scope, composer)

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

    /**
     * Relative luminance of a packed Color value, from 0 for black to 1 for white.
     */
    @JvmStatic
    fun luminance(color: Long): Float = Color(color.toULong()).luminance()
}

object ComposeInterop {
    @JvmStatic
    fun setNodeProperty(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) = NodeUpdater.set(composer, value, setter)

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

object SharedFunctions {
    @JvmStatic
    fun setProperty(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) = NodeUpdater.set(composer, value, setter)

    @JvmStatic
    fun navArgument(name: String, builder: Function1<*, *>): NamedNavArgument = sf.D(name, builder)
}

object ComposeUtils {
    /** The indeterminate progress indicator, in compiled form: [indeterminateProgress]. */
    @JvmStatic
    fun loadingIndicator(changed: Int, defaults: Int, color: Long, composer: RuntimeComposer, modifier: UiModifier?) =
        indeterminateProgress(changed, defaults, color, composer, modifier)

    /**
     * update, set and setNodeProperty are all NodeUpdater.set.
     */
    @JvmStatic
    fun update(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) = NodeUpdater.set(composer, value, setter)

    @JvmStatic
    fun set(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) = NodeUpdater.set(composer, value, setter)

    @JvmStatic
    fun setNodeProperty(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) = NodeUpdater.set(composer, value, setter)

    @JvmStatic
    fun invokeContentAndEnd(changed: Int, content: Function2<*, *, *>, composer: RuntimeComposer, isNode: Boolean) =
        t41.r(changed, content, composer, isNode)

    @JvmStatic
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
}

object JsonStrings {
    /**
     * Each of the three members is the composite key hash write of NodeUpdater.update.
     */
    @JvmStatic
    fun q(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) = NodeUpdater.update(hash, composer, value, setter)

    @JvmStatic
    fun updateKey(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
        NodeUpdater.update(hash, composer, value, setter)

    @JvmStatic
    fun updateCompositeHash(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
        NodeUpdater.update(hash, composer, value, setter)
}

object RuntimeHelpers {
    @JvmStatic
    fun mutableIntState(value: Int): MutableIntState = mutableIntStateOf(value)

    @JvmStatic
    fun updateCompositeKeyHash(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
        NodeUpdater.update(hash, composer, value, setter)
}

// Snapshot state under the callers' names.
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableValue = MutableState<Any?>
typealias MutableValueState = MutableState<Any?>
typealias MutableCounter = MutableState<Any?>
typealias ValueState = State<Any?>
typealias IntStateHolder = MutableIntState
typealias StateHolder = State<Any?>

/**
 * Reads value, so calling this during composition subscribes the current scope to later writes.
 */
fun <T> State<T>.getValue(): T = value

object SnapshotStates {
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, policy)
}

object States {
    @JvmStatic
    fun intState(value: Int): MutableIntState = mutableIntStateOf(value)
}

object StatePolicies {
    /**
     * Writing a value equal by equality to the current one does not notify readers.
     */
    @JvmField
    val DEFAULT: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object ComposeDefaults {
    @JvmField
    val STRUCTURAL_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()

    /**
     * Centres children vertically, typically inside a Row.
     */
    @JvmField
    val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
}

object Scopes {
    @JvmStatic
    fun create(context: CoroutineContext, composer: RuntimeComposer): CoroutineScope = ComposeRuntimeCalls.createScope(context, composer)
}

// Composition locals and their provider.
object CompositionLocals {
    @JvmField
    val DENSITY = LocalDensity

    @JvmField
    val haptics = LocalHapticFeedback
}

object UiLocals {
    @JvmField
    val density = LocalDensity

    @JvmField
    val layoutDirection = LocalLayoutDirection

    @JvmField
    val keyboard = LocalSoftwareKeyboardController
}

object ContentLocals {
    @JvmField
    val contentColor = LocalContentColor
}

object LifecycleLocals {
    @JvmField
    val current = LocalLifecycleOwner
}

// The app's own local for the player view model's shared state, provided around the main content.
object AppCompositionLocals {
    /**
     * Reads outside any provider get null. Only the scopes that read this local recompose when the
     * provided value changes.
     */
    @JvmField
    val sharedStateLocal = compositionLocalOf<Any?> { null }
}

object LocalProviders {
    @JvmStatic
    fun provide(value: ProvidedValue<*>, content: Function2<*, *, *>, composer: RuntimeComposer, changed: Int) =
        ComposeRuntimeCalls.provide(value, content, composer, changed)
}

typealias Lambdas = ComposableLambdas

// View models in compiled-form composables: the local store owner, Hilt's factory for it, and
// viewModel(modelClass, owner, factory, extras).
typealias DefaultExtrasOwner = HasDefaultViewModelProviderFactory
typealias HasDefaultViewModelProviderFactory = androidx.lifecycle.HasDefaultViewModelProviderFactory

/**
 * Exposes the owner's defaultViewModelCreationExtras under a function name.
 */
fun HasDefaultViewModelProviderFactory.defaultCreationExtras(): CreationExtras = defaultViewModelCreationExtras

object CreationExtrasHolder {
    /**
     * All three fields hold CreationExtras.Empty, for callers that supply no extras.
     */
    @JvmField
    val empty: CreationExtras = CreationExtras.Empty

    @JvmField
    val INSTANCE: CreationExtras = CreationExtras.Empty

    @JvmField
    val instance: CreationExtras = CreationExtras.Empty
}

typealias EmptyCreationExtras = CreationExtrasHolder

object ViewModelLocals {
    @JvmStatic
    fun current(composer: RuntimeComposer): ViewModelStoreOwner? = ComposeRuntimeCalls.currentViewModelStoreOwner(composer)
}

object ViewModelFactories {
    @JvmStatic
    fun create(owner: ViewModelStoreOwner, composer: RuntimeComposer): ViewModelProvider.Factory? =
        ComposeRuntimeCalls.hiltViewModelFactory(owner, composer)

    @JvmStatic
    fun factoryFor(owner: ViewModelStoreOwner, composer: RuntimeComposer): ViewModelProvider.Factory? = create(owner, composer)
}

object ViewModels {
    @JvmStatic
    fun <VM : ViewModel> get(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: RuntimeComposer,
    ): VM = ComposeRuntimeCalls.viewModel(modelClass, owner, factory, extras, composer)
}

// The same under the short names (a, j and K; the other members of eh7 and i58 are other libraries').
object md4 {
    /**
     * Same as ViewModelLocals.current.
     */
    @JvmStatic
    fun a(composer: RuntimeComposer): ViewModelStoreOwner? = ViewModelLocals.current(composer)
}

object eh7 {
    /**
     * Same as ViewModelFactories.create.
     */
    @JvmStatic
    fun j(owner: ViewModelStoreOwner, composer: RuntimeComposer): ViewModelProvider.Factory? = ViewModelFactories.create(owner, composer)
}


/** The scope a produceState block writes its value through. */
typealias MutableState2<T> = androidx.compose.runtime.ProduceStateScope<T>

/**
 * Writing goes through the snapshot system, so readers are notified only when the state's policy
 * counts the new value as a change.
 */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(newValue: T) { value = newValue }
