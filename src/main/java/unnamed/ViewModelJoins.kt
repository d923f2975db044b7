package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import kotlinx.coroutines.CoroutineScope

// Names the built view models use for types and compiled lambdas that stand elsewhere under other
// names, joined here.

// EditorViewModel: the outcome of the last generation start, the settings a start takes, and the
// store its draft is read from and removed through.
typealias TaskSuccess<T> = ResultWrapper.Success<T>
typealias TaskFailure = ResultWrapper.Failure
typealias ModelType = StoredVideoSettings
typealias VideoDraftUseCase = DataStoreRepository

/** The stored settings and the last start to the create entry's state (kind 1). */
@Suppress("UNUSED_PARAMETER")
fun CombineStateLambda(arity: Int, kind: Int, completion: Any?): suspend (Any?, Any?) -> Any? = { settings, status ->
    MainActivityCreateState(status is TaskSuccess<*>, status is TaskFailure, settings as StoredVideoSettings?)
}

/** Removes the stored draft through the view model's store. */
@Suppress("UNUSED_PARAMETER")
fun RemoveDraftLambda(viewModel: EditorViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    clearVideoSettings(viewModel.removeDraftUseCase)
}
