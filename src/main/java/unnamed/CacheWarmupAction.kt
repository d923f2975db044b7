/*
 * Takes the holder's preferences store and runs a store task built from the default preferences on
 * that store's work context.
 */
package unnamed

class CacheWarmupAction(private val cacheHolder: CacheHolder) {
    suspend fun run() {
        val store = cacheHolder.preferencesStore
        og6.s(store.workContext, PreferencesStoreTask(UserPreferencesStore.defaults, null))
    }
}
