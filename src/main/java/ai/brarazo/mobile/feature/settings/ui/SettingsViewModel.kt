/*
 * Backs the settings and profile screen. The subscription and user flows are merged by
 * SettingsStateTransform into one shared state, and a refresh is launched as soon as the view
 * model is built. The help, terms and privacy URLs and the contact email are read once from the
 * app properties. The secondary constructor also stores the extra collaborators the screen needs,
 * and taps on social links are reported to analytics.
 */
package ai.brarazo.mobile.feature.settings.ui

import unnamed.AnalyticsEvent
import unnamed.AnalyticsTracker
import unnamed.AppProperties
import unnamed.BaseViewModel
import unnamed.CoroutineLaunchers
import unnamed.DefaultAppProperties
import unnamed.DefaultObserveUserUseCase
import unnamed.FlowCombine
import unnamed.LogoutUseCase
import unnamed.ObserveUserUseCase
import unnamed.RefreshSettings
import unnamed.RefreshUserUseCase
import unnamed.SettingsState
import unnamed.SettingsStateTransform
import unnamed.StateSharing
import unnamed.UseCase
import unnamed.ViewModelScopes

class SettingsViewModel(
    observeSubscriptionUseCase: UseCase,
    observeUserUseCase: ObserveUserUseCase,
    appProperties: AppProperties,
    val logoutUseCase: LogoutUseCase,
    val refreshUserUseCase: RefreshUserUseCase,
    val analyticsTracker: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * This is built before the init block launches RefreshSettings, because property initializers
     * and init blocks run top to bottom; until the combination emits, readers see
     * SettingsState.initial.
     */
    val state = StateSharing.stateIn(
        FlowCombine.combine(
            observeSubscriptionUseCase(),
            (observeUserUseCase as DefaultObserveUserUseCase)(),
            SettingsStateTransform(11, null)
        ),
        ViewModelScopes.scopeOf(this),
        SettingsState.initial,
        0L,
        12,
    )

    init {
        CoroutineLaunchers.launch(
            ViewModelScopes.scopeOf(this),
            null,
            0,
            RefreshSettings(this, null),
            3
        )
    }

    /**
     * Here appProperties is the primary constructor's parameter, not the lateinit property below,
     * so these four values can be read before the secondary constructor's body runs; the cast
     * needs DefaultAppProperties.
     */
    val helpUrl = (appProperties as DefaultAppProperties).helpUrl
    val termsUrl = (appProperties as DefaultAppProperties).termsUrl
    val privacyUrl = (appProperties as DefaultAppProperties).privacyUrl
    val contactEmail = (appProperties as DefaultAppProperties).contactEmail

    /** Where the profile screen's Log out goes once signed out: home (the profile route sets it). */
    var navigateHome: () -> Any? = {}

    /** The parts the component's provider (39) hands on beside these: flags, stored user, log files, sharing, backend address. */
    lateinit var appProperties: AppProperties
    lateinit var featureFlagsProvider: unnamed.FeatureFlagsProvider
    lateinit var userPreferences: unnamed.UserPreferencesStore
    lateinit var fileHelper: unnamed.FileHelper
    lateinit var shareHelper: unnamed.ShareHelper
    lateinit var baseUrlStore: unnamed.BaseUrlStore
    lateinit var context: android.content.Context

    /**
     * This delegates to the primary constructor, so state, the init launch and the URLs all run
     * first and the lateinit fields are set only afterwards; a view model built with the primary
     * constructor alone throws UninitializedPropertyAccessException when they are read.
     */
    constructor(
        observeSubscriptionUseCase: UseCase, observeUserUseCase: ObserveUserUseCase, appProperties: AppProperties,
        featureFlagsProvider: unnamed.FeatureFlagsProvider, userPreferences: unnamed.UserPreferencesStore, logoutUseCase: LogoutUseCase,
        refreshUserUseCase: RefreshUserUseCase, analyticsTracker: AnalyticsTracker, fileHelper: unnamed.FileHelper,
        shareHelper: unnamed.ShareHelper, baseUrlStore: unnamed.BaseUrlStore, context: android.content.Context,
    ) : this(observeSubscriptionUseCase, observeUserUseCase, appProperties, logoutUseCase, refreshUserUseCase, analyticsTracker) {
        this.appProperties = appProperties
        this.featureFlagsProvider = featureFlagsProvider
        this.userPreferences = userPreferences
        this.fileHelper = fileHelper
        this.shareHelper = shareHelper
        this.baseUrlStore = baseUrlStore
        this.context = context
    }

    /** The profile screen's state under the name its route reads. */
    val uiState get() = state

    /** A profile link's icon was tapped: the click is tracked with the link's handle. */
    fun onSocialIconClicked(handle: String) {
        analyticsTracker.track(AnalyticsEvent("social_icon_clicked", mapOf("handle" to handle)))
    }
}
