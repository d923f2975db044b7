/*
 * Calls Compose runtime, Hilt and lifecycle entry points at their explicit signatures, supplying
 * the composer and the changed and defaults masks that source-level calls would get implicitly.
 * Each method is one forwarding call, and the Kotlin holders in ComposeRuntimeNames.kt reach the
 * runtime through these methods. Most of them pass 0 as the changed mask, so no knowledge about
 * which arguments are unchanged is forwarded. The two methods that take a changed argument pass it
 * through as given.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.hilt.navigation.compose.HiltViewModelKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.lifecycle.viewmodel.compose.ViewModelKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The runtime's composable functions at their compiled signatures (explicit composer and changed
 * flags), for the compiled-form callers; also the members published for inline use that Kotlin
 * callers cannot name.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
final class ComposeRuntimeCalls {
    // Private, so only the static methods are used.
    private ComposeRuntimeCalls() {}

    // LaunchedEffect with one key. The block is cancelled and relaunched when the key differs from
    // the previous composition.
    static void launchedEffect(Object key, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key, block, composer, 0);
    }

    // A change in any one of the three keys cancels the running block and launches it again.
    static void launchedEffect(Object key1, Object key2, Object key3, Function2 block, Composer composer) {
        EffectsKt.LaunchedEffect(key1, key2, key3, block, composer, 0);
    }

    // DisposableEffect runs effect when it enters the composition. The disposal that effect
    // returns runs when the key changes or the call leaves the composition.
    static void disposableEffect(Object key, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key, effect, composer, 0);
    }

    static void disposableEffect(Object key1, Object key2, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, effect, composer, 0);
    }

    static void disposableEffect(Object key1, Object key2, Object key3, Function1 effect, Composer composer) {
        EffectsKt.DisposableEffect(key1, key2, key3, effect, composer, 0);
    }

    // SideEffect runs effect after each composition that is applied successfully.
    static void sideEffect(Function0 effect, Composer composer) {
        EffectsKt.SideEffect(effect, composer, 0);
    }

    // This is not a composable call and stores nothing itself. CompositionScopes.wrap puts the
    // scope into a ScopeHolder, which cancels it when the holder leaves the composition.
    static CoroutineScope createScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    // The caller's changed and defaults masks are forwarded unchanged. The saver argument is
    // always null, so the defaults mask decides whether the runtime uses that null or its own
    // saver.
    static Object rememberSaveable(Object[] inputs, String key, Function0 init, Composer composer, int changed, int defaults) {
        // Copying init into a typed local lets the generic rememberSaveable call accept the raw
        // Function0.
        Function0<Object> value = init;
        return RememberSaveableKt.<Object>rememberSaveable(inputs, null, key, value, composer, changed, defaults);
    }

    static State collectAsState(StateFlow flow, Composer composer) {
        // Defaults mask 1 marks the first defaultable parameter, the coroutine context, as
        // defaulted. The null passed for it is therefore not used, and collection runs in the
        // runtime's default context.
        return SnapshotStateKt.collectAsState(flow, null, composer, 0, 1);
    }

    // Returns the same remembered State on each composition, with its value replaced by the latest
    // value.
    static State rememberUpdatedState(Object value, Composer composer) {
        return SnapshotStateKt.rememberUpdatedState(value, composer, 0);
    }

    static ComposableLambda rememberLambda(int key, Object block, Composer composer) {
        // tracked is always true. key must stay the same for a call site across compositions so
        // that the same slot and lambda are found again.
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer, 0);
    }

    static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    static void provide(ProvidedValue value, Function2 content, Composer composer, int changed) {
        // The caller's changed mask is passed through rather than 0, so the provider can skip when
        // content is known to be unchanged.
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    static ViewModelStoreOwner currentViewModelStoreOwner(Composer composer) {
        // Null when no ViewModelStoreOwner is provided at this point of the composition.
        return LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 0);
    }

    static ViewModelProvider.Factory hiltViewModelFactory(ViewModelStoreOwner owner, Composer composer) {
        // Builds the Hilt factory for the given owner. ViewModelFactories.create returns this
        // result.
        return HiltViewModelKt.createHiltViewModelFactory(owner, composer, 8);
    }

    static <VM extends ViewModel> VM viewModel(
            Class<VM> modelClass, ViewModelStoreOwner owner, ViewModelProvider.Factory factory, CreationExtras extras, Composer composer) {
        // Passes null for the key and 0 for both masks, so every argument is taken as given,
        // including the null key.
        return ViewModelKt.viewModel(modelClass, owner, null, factory, extras, composer, 0, 0);
    }
}
