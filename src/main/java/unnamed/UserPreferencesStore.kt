/*
 * Persists authentication tokens, purchase tokens and JSON-encoded user and subscription records
 * in a preferences DataStore, and exposes reads as flows that emit again whenever the store
 * changes. Writers serialize with Moshi before each edit and readers parse on every emission, so
 * both sides must use the same model classes. The key objects are file-level and shared with the
 * companion, which republishes several of them under other names; usesK2Key appears under two.
 */
package unnamed

import ai.brarazo.mobile.core.preferences.model.StoredUser
import ai.brarazo.mobile.core.preferences.model.StoredUserSubscription
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import unnamed.Moshi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * Each key's name string is the identifier on disk, so renaming one leaves values saved under the
 * old name unreachable.
 */
private val authenticationTokenKey = stringPreferencesKey("authenticationToken")
private val refreshTokenKey = stringPreferencesKey("refreshToken")
private val userJsonKey = stringPreferencesKey("userJson")
private val subscriptionJsonKey = stringPreferencesKey("subscriptionJson")
private val pinterestJsonKey = stringPreferencesKey("pinterestJson")
private val subsTokensKey = stringPreferencesKey("subsTokens")
private val createClicksCountKey = intPreferencesKey("create_clicks_count")
private val emailSubscription = booleanPreferencesKey("subscribe_to_emails")
private val showBrarazo2BetaSelectionKey = booleanPreferencesKey("show_brarazo2_beta_selection")
private val usesK2Key = booleanPreferencesKey(name = "uses_k2")
private val hasMinOneVideoCreatedKey = booleanPreferencesKey(name = "has_min_one_video_created")
private val hasShownK2StyleImageOnboardingSheetKey = booleanPreferencesKey("has_shown_k2_style_image_onboarding_sheet")
private val hasShownK2CompositionImageOnboardingSheetKey = booleanPreferencesKey("has_shown_k2_composition_image_onboarding_sheet")
private val hasShownK2PinterestBoardImageOnboardingSheetKey = booleanPreferencesKey("has_shown_k2_pinterest_board_image_onboarding_sheet")
private val hasShownK2ControlnetImageOnboardingSheetKey = booleanPreferencesKey("has_shown_k2_controlnet_image_onboarding_sheet")
private val hasShownK2TextOnboardingSheetKey = booleanPreferencesKey("has_shown_k2_text_onboarding_sheet")

/**
 * All reads and writes go through the single dataStore, and moshi is asked for an adapter on every
 * call instead of caching one.
 */
class UserPreferencesStoreImpl(val dataStore: DataStore<Preferences>, val moshi: Moshi) {
    fun pinterestFlow(): Flow<String?> = dataStore.data.map { preferences -> preferences[pinterestJsonKey] }

    fun subscriptionFlow(): Flow<StoredUserSubscription?> =
            dataStore.data.map { preferences ->
                preferences[subscriptionJsonKey]?.let {
                    // A malformed stored string makes fromJson throw inside the map, which ends
                    // collection of the flow with that exception.
                    moshi.adapter(StoredUserSubscription::class.java).fromJson(it)
                }
            }

    suspend fun getSubscriptionJson(): String {
        // Takes only the current snapshot through first(), and a missing key yields an empty
        // string instead of null.
        return dataStore.data.map { preferences -> preferences[subscriptionJsonKey] }.first() ?: ""
    }

    fun userFlow(): Flow<StoredUser?> =
            dataStore.data.map { preferences ->
                preferences[userJsonKey]?.let {
                    moshi.adapter(StoredUser::class.java).fromJson(it)
                }
            }

    suspend fun storeAuthenticationToken(token: String) {
        // Logs only the token length in brackets, for example [5] for a five-character token, not
        // the token itself.
        AppLogger.d("storeAuthenticationToken: [${token.length}]")
        dataStore.edit { preferences ->
            preferences[authenticationTokenKey] = token
        }
    }

    suspend fun storePurchaseTokens(purchaseTokens: List<String>) {
        AppLogger.d("storePurchaseTokens: ${purchaseTokens.size}")
        AppLogger.i("storePurchaseTokens: $purchaseTokens")
        dataStore.edit { preferences ->
            preferences[subsTokensKey] = purchaseTokens.joinToString(",")
        }
    }

    suspend fun storeRefreshToken(token: String) {
        AppLogger.d("storeAuthenticationToken: [${token.length}]")
        dataStore.edit { preferences ->
            preferences[refreshTokenKey] = token
        }
    }

    suspend fun storeSubscription(subscription: StoredUserSubscription?) {
        AppLogger.d("storeSubscription: isActive=${subscription?.isActive}")
        AppLogger.i("storeSubscription: $subscription")
        // A null subscription gives null json here, and the edit then removes the key instead of
        // storing anything.
        val json = subscription?.let {
            moshi.adapter(StoredUserSubscription::class.java).toJson(it)
        }
        dataStore.edit { preferences ->
            if (json == null) {
                preferences.remove(subscriptionJsonKey)
            } else {
                preferences[subscriptionJsonKey] = json
            }
        }
    }

    suspend fun storeUser(user: StoredUser?) {
        AppLogger.d("storeUser: $user")
        // Unlike storeSubscription, a null user is handed to the adapter instead of clearing the
        // key, and whatever string toJson returns is written.
        val json = moshi.adapter(StoredUser::class.java).toJson(user)
        dataStore.edit { preferences ->
            preferences[userJsonKey] = json
        }
    }

    suspend fun storeUsesK2(usesK2: Boolean) {
        // Writes the key that the companion exposes as both flagKey and IsEligibleForK2Key.
        dataStore.edit { preferences ->
            preferences[usesK2Key] = usesK2
        }
    }

    // Emits null until a token is stored, and emits again on every preferences change, including
    // changes to unrelated keys.
    fun authenticationTokenFlow(): Flow<String?> = dataStore.data.map { preferences -> preferences[authenticationTokenKey] }

    fun refreshTokenFlow(): Flow<String?> = dataStore.data.map { preferences -> preferences[refreshTokenKey] }

    // Both save functions only delegate, so they write the same keys as the store methods.
    suspend fun saveAccessToken(token: String) = storeAuthenticationToken(token)

    suspend fun saveRefreshToken(token: String) = storeRefreshToken(token)

    companion object {
        // Qualified with the package because the bare name would refer to this companion property
        // itself, inside its own initializer.
        val subsTokensKey = unnamed.subsTokensKey
        val PINTEREST_OAUTH_KEY = pinterestJsonKey
        // The K2 flag, read by the subscription screen and cleared by the eligibility update.
        val flagKey = usesK2Key
        // Same key object as flagKey, so a write through either name is seen through both.
        val IsEligibleForK2Key = usesK2Key
        // Whether the main screen offers the choice between the two experiences.
        val betaSelectionKey = showBrarazo2BetaSelectionKey
    }
}
