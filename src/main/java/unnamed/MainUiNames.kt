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
typealias LocalViewModelStoreOwner = ViewModelLocals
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
): androidx.navigation.NavHostController = rememberNavController(navigators, composer)

/** remember { SnackbarHostState() }. */
fun UiUtils.rememberSnackbarHolder(composer: Composer): SnackbarHostState = rememberSnackbarState(composer)

/** rememberSaveable(inputs, saver, init) with the saver given. */
@Suppress("UNCHECKED_CAST")
fun Effects.rememberSaveable(inputs: Array<out Any?>, saver: Any?, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any? =
    composer.composeCall {
        androidx.compose.runtime.saveable.rememberSaveable(*inputs, saver = saver as androidx.compose.runtime.saveable.Saver<Any, out Any>, init = { init() as Any })
    }

/** The random dialog id factory. */
object IdFactories {
    @JvmField val randomId: Function0<UUID> = { UUID.randomUUID() }
}

// The profile screen reads the user as profile and the profile links as handles.
val ProfileState2.profile: ImageLabScope? get() = user
val ProfileLinks.firstHandle: String? get() = firstLink
val ProfileLinks.secondHandle: String? get() = secondLink
val ProfileLinks.thirdHandle: String? get() = thirdLink
val ProfileLinks.fourthHandle: String? get() = fourthLink
val ProfileLinks.fifthHandle: String? get() = fifthLink
val ProfileLinks.sixthHandle: String? get() = sixthLink

/**
 * The click on a profile-link icon: hands the link's handle to the callback. The index follows the
 * icons' display order (first, third, fifth, sixth, second, fourth handle).
 */
class SocialIconClick(
    @JvmField val onClick: Function1<*, *>,
    @JvmField val state: ProfileState2,
    @JvmField val index: Int
) : Function0<Unit> {
    override fun invoke() {
        val socials = state.profile?.socials
        val handle = when (index) {
            0 -> socials?.firstHandle
            1 -> socials?.thirdHandle
            2 -> socials?.fifthHandle
            3 -> socials?.sixthHandle
            4 -> socials?.secondHandle
            else -> socials?.fourthHandle
        }
        @Suppress("UNCHECKED_CAST")
        (onClick as Function1<Any?, Any?>).invoke(handle)
    }
}

// The activity's states under the names the main screen takes them by: the main view model's
// state, the editor view model's state (MediaDetailState) and the picked-media callback.
typealias MainActivityState = MainUiState
typealias EditorUiState = MainActivityCreateState
typealias CreateFlowStarter = UriCallback

typealias SelectMediaTypeViewModel = ai.brarazo.mobile.feature.create.ui.selectMediaType.SelectMediaTypeViewModel

// The dialogs' shown flag (DraftState) and the dialog itself (ComposeHelpers.ActionButton) in
// compiled form.
typealias DialogVisibility = DraftState

object DialogStates {
    @JvmStatic
    fun rememberDialogVisibility(composer: Composer): DraftState = composer.composeCall { ComposeHelpers.rememberDraftState() }

    @JvmStatic
    fun showDialog(
        state: DraftState, modifier: UiModifier?, enabled: Boolean, onClick: Function0<*>?, title: String?, subtitle: String?,
        content: ComposableFunction3, composer: Composer, changed: Int, defaults: Int
    ) = composer.composeCall {
        if (onClick == null) {
            ComposeHelpers.ActionButton(state, modifier ?: UiModifier, enabled, title = title, subtitle = subtitle, content = content)
        } else {
            ComposeHelpers.ActionButton(state, modifier ?: UiModifier, enabled, { onClick() }, title, subtitle, content)
        }
    }
}
