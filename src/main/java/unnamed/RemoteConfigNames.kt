package unnamed

import kotlinx.coroutines.CoroutineScope

/** The remote-config setup use case is RemoteConfigFetcher. */
typealias InitRemoteConfigUseCase = RemoteConfigFetcher

/** The main view model's startup block that sets up remote config; the view model's events complete after it. */
@Suppress("UNUSED_PARAMETER")
fun InitRemoteConfig(viewModel: ai.brarazo.mobile.ui.main.MainActivityViewModel, completion: Any?): suspend CoroutineScope.() -> Unit = {
    viewModel.initRemoteConfigUseCase()
    viewModel.events.complete(Unit)
}
