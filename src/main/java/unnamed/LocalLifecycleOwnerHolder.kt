/*
 * Resolves a ProvidableLocal for the lifecycle owner by reflection, falling back to a static local
 * built from DefaultFactories.lifecycleOwnerMissing when the class or getter is missing, is marked
 * DeprecatedApi, throws, or returns another type.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

internal object LocalLifecycleOwnerHolder {
    // Uses the platform's local when it is available and not deprecated, else a static fallback.
    val localLifecycleOwner: ProvidableLocal = try {
        val cls = LifecycleOwner::class.java.classLoader!!
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
        val getter = cls.getMethod("getLocalLifecycleOwner")
        val value = try {
            // A null receiver invokes the getter as a static method.
            if (getter.isAnnotationPresent(DeprecatedApi::class.java)) null
            else getter.invoke(null)
        } catch (_: Throwable) {
            null
        }
        (value as? ProvidableLocal) ?: StaticProvidableLocal(DefaultFactories.lifecycleOwnerMissing)
    } catch (_: Throwable) {
        StaticProvidableLocal(DefaultFactories.lifecycleOwnerMissing)
    }
}
