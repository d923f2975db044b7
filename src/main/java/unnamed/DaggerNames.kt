package unnamed

import android.content.Context
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

// Dagger's runtime pieces under the names the generated component uses.
typealias InstanceProvider<T> = dagger.internal.Provider<T>
typealias DelegatingProvider = DelegateFactory<Any>

/** A provider that builds its binding once and then returns the same object. */
object SwitchingProviders {
    @JvmStatic
    fun create(component: AppComponent, id: Int): InstanceProvider<Any> =
        DoubleCheck.provider(SwitchingProvider(component, id))
}

object MemoizingProvider {
    @JvmStatic
    fun of(source: InstanceProvider<Any>): InstanceProvider<Any> = DoubleCheck.provider(source)

    @JvmStatic
    fun <T : Any> lazyOf(source: InstanceProvider<T>): dagger.Lazy<T> = DoubleCheck.lazy(source)
}

object LazyHandle {
    @JvmStatic
    fun <T : Any> of(source: InstanceProvider<T>): dagger.Lazy<T> = DoubleCheck.lazy(source)
}

/** The delegate a DelegateFactory forwards to; it may be set once. */
var DelegatingProvider.delegate: InstanceProvider<Any>?
    @Suppress("UNCHECKED_CAST")
    get() = DelegateFactory::class.java.getDeclaredField("delegate")
        .apply { isAccessible = true }.get(this) as InstanceProvider<Any>?
    set(value) = DelegateFactory.setDelegate(this, value!!)

/** Builds its binding on the first get() and keeps it; the checks are unsynchronized. */
class SingleCheckProvider : InstanceProvider<Any> {
    @JvmField
    var source: InstanceProvider<Any>? = null

    @JvmField
    var instance: Any? = UNSET

    override fun get(): Any {
        var result = instance
        if (result === UNSET) {
            val provider = source ?: return instance!!
            result = provider.get()
            instance = result
            source = null
        }
        return result!!
    }

    companion object {
        @JvmField
        val UNSET = Any()
    }
}

object ProvisionChecks {
    @JvmStatic
    fun <T> requireProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)

    @JvmStatic
    fun <T> checkProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)
}

/** The application context module: hands the application's context to the bindings. */
class AppContextModule(@JvmField val context: Context) {
    val applicationContext: Context
        get() = context
}

// The entry points the singleton component answers; Hilt's own need component builders the code
// does not hold, so these stand under the app's names.
typealias GeneratedSingletonComponent = dagger.hilt.internal.GeneratedComponent

interface ActivityRetainedBuilderEntryPoint

interface ServiceBuilderEntryPoint

interface WorkerFactoryEntryPoint

/** Dagger's provision check under the short name the messaging service calls it by. */
object Preconditions {
    @JvmStatic
    fun <T> m(value: T): T = dagger.internal.Preconditions.checkNotNullFromProvides(value)
}

typealias GeneratedComponentManager<T> = dagger.hilt.internal.GeneratedComponentManager<T>

/** A service's component manager: the service is injected from the application's singleton component. */
class ServiceComponentManager(@JvmField val service: android.app.Service) {
    fun generatedComponent(): Any =
        (service.application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent()!!
}

typealias FcmServiceComponent = AppComponent

val AppComponent.moshi get() = moshiProvider // 12
