package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The media upload's state (binding 45), shared by the upload worker, the upload use case and the
 * create screens: idle (NoOpHandler) until an upload is pending or running (Loading), then done or
 * failed.
 */
class InMemoryStateStore {
    val state: MutableStateFlow<ActionHandler2> = MutableStateFlow(NoOpHandler)

    val flow: StateFlow<ActionHandler2> get() = state

    fun setState(value: ActionHandler2) {
        state.value = value
    }
}

typealias UploadState = InMemoryStateStore
typealias UploadProgress = InMemoryStateStore
typealias UploadMediaStateHolder = InMemoryStateStore
typealias UserRepository = InMemoryStateStore // binding 45

typealias IdleUpload = ActionHandler2.NoOpHandler
typealias PendingUpload = Loading
