package unnamed

import kotlinx.coroutines.CoroutineScope

/** The remote-config setup use case is RemoteConfigFetcher. */
typealias InitRemoteConfigUseCase = RemoteConfigFetcher

/** The main view model's startup block that sets up remote config. */
@Suppress("UNUSED_PARAMETER")
fun InitRemoteConfig(viewModel: ai.brarazo.mobile.ui.main.MainActivityViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.initRemoteConfigUseCase()
}
