package unnamed

import android.content.Context
import kotlin.reflect.KProperty

/**
 * A delegate for a [Context] property that creates one shared store instance on first access.
 */
public class DataStoreDelegate(
    val name: String,
    val serializer: UpdateProfileBioUseCase?,
    val produceMigrations: (Context) -> List<*>,
    val scope: WorkScope,
) {
    /**
     * Volatile so a store written under the lock is seen by threads that read it without the lock.
     */
    @Volatile var cachedStore: DelegatingFlow? = null

    val lock = Any()

    /** Gets the instance of the store, creating it once. */
    public operator fun getValue(
        thisRef: Context,
        property: KProperty<*>,
    ): DelegatingFlow {
        return cachedStore ?: synchronized(lock) {
            // Checked again under the lock because another thread may have created the store after
            // the first read.
            if (cachedStore == null) {
                // The store and migrations always get the application context, whatever Context
                // the property is read on.
                val applicationContext = thisRef.applicationContext
                cachedStore =
                    CommonFactories.createDataStore(
                        serializer,
                        produceMigrations(applicationContext),
                        scope,
                        ContextBoundFunction(applicationContext, 9, this),
                    )
            }
            cachedStore!!
        }
    }
}
