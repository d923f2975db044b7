/*
 * Reads a string preference by running a ReadPreferenceTask on the io dispatcher and unwrapping
 * the ResultBox it produces.
 */
package unnamed

class PreferencesRepository(
    createPreferences: CreatePreferencesRepo,
    dispatchers: CoroutineDispatchers,
    variant: Int
) {
    @JvmField
    val createPreferences: CreatePreferencesRepo

    @JvmField
    val dispatchers: CoroutineDispatchers

    init {
        when (variant) {
            1 -> {
                this.createPreferences = createPreferences
                this.dispatchers = dispatchers
            }
            else -> {
                this.createPreferences = createPreferences
                this.dispatchers = dispatchers
            }
        }
    }

    // Runs the preference task on the dispatcher's context and returns the value it produced.
    suspend fun readStringPreference(key: String, default: String): Any? {
        // Requires dispatchers to be a DefaultCoroutineDispatchers and the task result to be a
        // ResultBox; otherwise a ClassCastException is thrown.
        return (runWithContext(
            (dispatchers as DefaultCoroutineDispatchers).io,
            ReadPreferenceTask(key, this, default, null)
        ) as ResultBox).value
    }
}
