/*
 * Builds the settings state by joining the value from getStoredImageLabSettingsUseCase.observe()
 * with the observed user through SettingsStateCombiner inside aj1. It passes the result to r58.T
 * together with bh8.a(this), using SettingsUiState.initial as the starting value.
 */
package unnamed

class SettingsViewModel(
    val analyticsTracker: AnalyticsTracker2,
    getStoredImageLabSettingsUseCase: DataStoreRepository,
    observeUserUseCase: ObserveUserUseCase,
    appProperties: AppProperties,
    removeK2DraftUseCase: DataStoreRepository,
    val logoutUseCase: LogoutUseCase
) : zg8() {

    val removeDraftUseCase = removeK2DraftUseCase

    val appName: String = (appProperties as AppPropertiesImpl).helpUrl

    val storedImageLabSettings: v66

    init {
        val storedImageLabSettings2 = getStoredImageLabSettingsUseCase.observe()

        // The cast needs the ObserveUser implementation; any other ObserveUserUseCase throws
        // ClassCastException while the view model is built.
        val observeUserUseCase = observeUserUseCase as ObserveUser

        storedImageLabSettings =
            observeUserUseCase.observe().let {
                r58.T(
                    aj1(
                        storedImageLabSettings2,
                        it,
                        SettingsStateCombiner(3, 1, null),
                        1
                    ),
                    bh8.a(this),
                    SettingsUiState.initial,
                    0L,
                    12
                )
            }
    }

    override fun onCleared() {
        ts7.a.g("onCleared")
    }

}
