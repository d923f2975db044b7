/*
 * Gives the main screen, settings screen and app helpers their names for view-model lookup, state,
 * effects, navigation and snackbar helpers, as type aliases over a handful of helper objects. The
 * extension functions either forward to a method of the aliased object, passing the caller's
 * Composer on, or run a Compose or navigation call inside that Composer's composeCall.
 */
package unnamed

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import java.util.UUID

// Names the main screen, the settings screen and the app helpers use for the view-model lookup,
// state, effects and snackbar calls in compiled form.
typealias OwnerLocals = ViewModelLocals
/**
 * A second name for the same object as OwnerLocals, so both names reach one set of members.
 */
typealias LocalViewModelStoreOwner = ViewModelLocals
/**
 * ModelProviders and ViewModelUtils both name ViewModels, as FlowStateUtils and StateRefs both
 * name StateCollectors.
 */
typealias ModelProviders = ViewModels
typealias ViewModelUtils = ViewModels
typealias InteropUtils = ViewModelFactories
typealias FlowStateUtils = StateCollectors
typealias ComposeEffects = Effects
typealias StateRefs = StateCollectors
typealias ContextRefs = CompositionScopes
typealias SnackbarHolders = UiUtils
typealias BlockingRunner = CoroutineBuilders
typealias NavControllers = AppComposables

/**
 * The owner and composer go straight to create; a null result means no factory was found for that
 * owner.
 */
fun ViewModelFactories.defaultViewModelFactory(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
    create(owner, composer)

/** rememberUpdatedState(value). */
fun StateCollectors.rememberLatest(value: Any?, composer: Composer): State<*> = rememberUpdated(value, composer)

/** rememberCompositionContext(). */
fun CompositionScopes.rememberParentContext(composer: Composer): CompositionContext =
    composer.composeCall { rememberCompositionContext() }

/** rememberCoroutineScope's scope, as the activity content creates it. */
fun Effects.create(context: kotlin.coroutines.CoroutineContext, composer: Composer): kotlinx.coroutines.CoroutineScope =
    createScope(context, composer)

/** runBlocking(context, block). */
fun CoroutineBuilders.run(context: kotlin.coroutines.CoroutineContext, block: Any): Any? = runBlocking(context, block)

/** rememberNavController(navigators). */
fun AppComposables.rememberController(
    navigators: Array<out androidx.navigation.Navigator<out androidx.navigation.NavDestination>>, composer: Composer
): androidx.navigation.NavHostController = composer.composeCall { androidx.navigation.compose.rememberNavController(*navigators) }

/** remember { SnackbarHostState() }. */
fun UiUtils.rememberSnackbarHolder(composer: Composer): SnackbarHostState = rememberSnackbarState(composer)

/** rememberSaveable(inputs, saver, init) with the saver given. */
@Suppress("UNCHECKED_CAST")
fun Effects.rememberSaveable(inputs: Array<out Any?>, saver: Any?, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any? =
    composer.composeCall {
        // The saver is cast to a Saver of non-null values, and init's result is cast to Any, so
        // init must not return null.
        androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver as androidx.compose.runtime.saveable.Saver<Any, out Any>, init = { init() as Any })
    }

/** The random dialog id factory. */
object IdFactories {
    /**
     * Each invocation gives a new random version 4 UUID; only the function itself is shared.
     */
    @JvmField val randomId: Function0<UUID> = { UUID.randomUUID() }
}
