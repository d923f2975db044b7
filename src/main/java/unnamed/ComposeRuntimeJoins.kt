/*
 * Adds extension functions on ComposeHelpers.Companion and MiscUtils that forward Compose runtime
 * work to NodeUpdater, ComposeRuntimeCalls and t41 in ComposeRuntimeNames.kt. Code that reaches
 * these runtime members through those holders therefore runs the same logic as every other name
 * for them. Nothing here keeps state, and each function returns the forwarded call's result.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materialize
import androidx.compose.runtime.Composer as RuntimeComposer

// The runtime members that the shrinker merged into the app's own holders.


// The runtime members that the shrinker merged into ComposeHelpers.
fun ComposeHelpers.Companion.updateNode(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) =
    NodeUpdater.set(composer, value, setter)

/**
 * Same as updateNode: the setter runs only when the node is new or the value differs from the
 * stored one.
 */
fun ComposeHelpers.Companion.update(composer: RuntimeComposer, value: Any?, setter: Function2<*, *, Unit>) =
    NodeUpdater.set(composer, value, setter)

/**
 * Stores hash in the slot, then queues setter with value for the node. The caller decides
 * beforehand that the hash changed.
 */
fun ComposeHelpers.Companion.applyKeyHash(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
    NodeUpdater.update(hash, composer, value, setter)

fun ComposeHelpers.Companion.updateCompositeKeyHash(hash: Int, composer: RuntimeComposer, value: Int, setter: Function2<*, *, Unit>) =
    NodeUpdater.update(hash, composer, value, setter)

fun <T> ComposeHelpers.Companion.mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> =
    androidx.compose.runtime.mutableStateOf(value, policy)

fun ComposeHelpers.Companion.rememberUpdatedState(value: Any?, composer: RuntimeComposer): State<*> =
    ComposeRuntimeCalls.rememberUpdatedState(value, composer)

/**
 * Runs content with the changed flags, then closes the group, as a node when isNode is true.
 */
fun ComposeHelpers.Companion.invokeAndEndNode(changed: Int, content: Function2<*, *, *>, composer: RuntimeComposer, isNode: Boolean) =
    t41.r(changed, content, composer, isNode)

/**
 * Resolves composed modifier elements against the composer's current locals.
 */
fun MiscUtils.materialize(composer: RuntimeComposer, modifier: Modifier): Modifier = composer.materialize(modifier)
