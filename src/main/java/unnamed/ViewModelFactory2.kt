/*
 * Builds view models in one of two ways chosen by kind. For kind 0 the dependency is a
 * HostActivity: the Application is found from its application context, and its singleton
 * component, fetched through entryPoint, is wrapped in a RetainedComponentImpl and returned inside
 * a RetainedComponentViewModel together with a holder of the extras. For any other kind the
 * dependency is a ViewModelComponentBuilder: a ViewModelComponentImpl is assembled with a
 * saved-state handle from extras, its 45 providers are keyed in a map, and the view model comes
 * either from the provider for modelClass.name or from a creation callback that receives an
 * assisted factory. That path also ties a fresh RetainedLifecycle to the view model's resources.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import java.io.Closeable

class ViewModelFactory2(
    @JvmField val kind: Int,
    @JvmField val dependency: Any,
) : ComponentModelFactory {
    override fun create(
        modelClass: Class<*>,
        extras: ViewModelExtras,
    ): BaseViewModel =
        when (kind) {
            0 -> {
                val holder =
                    ViewModelComponentHolder().apply {
                        this.extras = extras
                    }
                // For kind 0 the dependency must be a HostActivity; any other type throws a
                // ClassCastException here.
                val context: Context = dependency as HostActivity
                val applicationContext = context.applicationContext
                val application: Application
                if (applicationContext is Application) {
                    application = applicationContext
                } else {
                    // Unwrap context wrappers until the application is reached
                    var current: Context? = applicationContext
                    // Each pass requires a ContextWrapper and steps to its baseContext until an
                    // Application appears, so wrapper → wrapper → application takes two passes. A
                    // context that is neither a wrapper nor an Application, including a null base,
                    // throws, and the message names the original context.
                    do {
                        if (current !is ContextWrapper) {
                            throw IllegalStateException(
                                "Could not find an Application in the given context: $applicationContext",
                            )
                        }
                        current = current.baseContext
                    } while (current !is Application)
                    application = current as Application
                }
                // The entry point resolved from the application is cast to SingletonComponentImpl,
                // and its singletonComponent becomes the parent of the new retained component.
                val singletonComponent: SingletonComponentImpl =
                    (
                        SharedUtils.entryPoint(
                            RetainedComponentEntryPoint::class.java,
                            application,
                        ) as SingletonComponentImpl
                    ).singletonComponent
                val retainedComponent = RetainedComponentImpl(singletonComponent)
                RetainedComponentViewModel(retainedComponent, holder)
            }

            else -> {
                // Each view model gets its own RetainedLifecycle, which is notified only through
                // the closeable registered at the end.
                val lifecycle = RetainedLifecycle()
                val entryPointClass = ViewModelMapEntryPoint::class.java
                // The dependency must be a ViewModelComponentBuilder here, and its singleton and
                // retained components are cast to their Impl types.
                val builder = dependency as ViewModelComponentBuilder
                val savedState = SavedStateSupport.createSavedStateHandle(extras)
                val comp =
                    ViewModelComponentImpl(
                        builder.singletonComponent as SingletonComponentImpl,
                        builder.retainedComponent as RetainedComponentImpl,
                        savedState,
                    )
                val factories =
                    SharedUtils.entryPoint(
                        entryPointClass,
                        comp,
                    ) as ViewModelComponentImpl
                // 45 is the number of providers put into the map below, and the same value sizes
                // the builder.
                ArgumentChecks.checkNonNegative(45, "expectedSize")
                val viewModels =
                    KeyedProviderMapBuilder(45, 5).apply {
                        // Keys are matched against modelClass.name at lookup, and each maps to one
                        // provider field of the component; a class whose name matches no key gets
                        // no provider.
                        put("f8", factories.firstProvider)
                        put("lj0", factories.secondProvider)
                        put("pp0", factories.thirdProvider)
                        put("hr1", factories.fourthProvider)
                        put("jt1", factories.fifthProvider)
                        put("du1", factories.sixthProvider)
                        put("aw1", factories.seventhProvider)
                        put("t42", factories.eighthProvider)
                        put("m82", factories.ninthProvider)
                        put("jd2", factories.tenthProvider)
                        put("gg2", factories.eleventhProvider)
                        put("ka3", factories.twelfthProvider)
                        put("qa3", factories.thirteenthProvider)
                        put("rf3", factories.fourteenthProvider)
                        put("qf3", factories.fifteenthProvider)
                        put("nr3", factories.sixteenthProvider)
                        put("xe4", factories.seventeenthProvider)
                        put("mh4", factories.eighteenthProvider)
                        put("hi4", factories.nineteenthProvider)
                        put("ko4", factories.twentiethProvider)
                        put("zq4", factories.twentyFirstProvider)
                        put("ct4", factories.twentySecondProvider)
                        put("d35", factories.twentyThirdProvider)
                        put("aa5", factories.twentyFourthProvider)
                        put("tn5", factories.twentyFifthProvider)
                        put("ro5", factories.twentySixthProvider)
                        put("ey5", factories.twentySeventhProvider)
                        put("w36", factories.twentyEighthProvider)
                        put("q86", factories.twentyNinthProvider)
                        put("ic6", factories.thirtiethProvider)
                        put("fh6", factories.thirtyFirstProvider)
                        put("qi6", factories.thirtySecondProvider)
                        put("rr6", factories.thirtyThirdProvider)
                        put("as6", factories.thirtyFourthProvider)
                        put("fs6", factories.thirtyFifthProvider)
                        put("vs6", factories.thirtySixthProvider)
                        put("bt6", factories.thirtySeventhProvider)
                        put("sz6", factories.thirtyEighthProvider)
                        put("sh7", factories.thirtyNinthProvider)
                        put("yh7", factories.fortiethProvider)
                        put("pz7", factories.fortyFirstProvider)
                        put("m58", factories.fortySecondProvider)
                        put("kb8", factories.fortyThirdProvider)
                        put("cf8", factories.fortyFourthProvider)
                        put("ok8", factories.fortyFifthProvider)
                    }
                // This is null when modelClass.name is not a key; the creation callback is
                // optional and comes from extras.
                val provider = (viewModels.build() as KeyedProviderMap).get(modelClass.name) as InstanceProvider<*>?
                val creationCallback =
                    extras.get(ViewModelFactoryKeys.CREATION_CALLBACK) as ((Any?) -> Any?)?
                SharedUtils.entryPoint(ViewModelMapEntryPoint::class.java, comp)
                // The lookup by the class itself decides between the provider path and the
                // assisted path below.
                val assistedFactory = KeyedProviderMap.EMPTY.get(modelClass)
                val viewModel: BaseViewModel
                // Exactly one source must apply. Without an assisted factory, a callback is an
                // error and a provider is required, and its get() gives the view model. With an
                // assisted factory, a provider as well is an AssertionError, and a callback is
                // required, which receives the factory.
                if (assistedFactory == null) {
                    if (creationCallback != null) {
                        throw IllegalStateException(
                            "Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel.",
                        )
                    }
                    if (provider == null) {
                        throw IllegalStateException(
                            "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found.",
                        )
                    }
                    viewModel = provider.get() as BaseViewModel
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.",
                        )
                    }
                    if (creationCallback == null) {
                        throw IllegalStateException(
                            "Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras.",
                        )
                    }
                    viewModel = creationCallback.invoke(assistedFactory) as BaseViewModel
                }
                // Closing this tells the lifecycle that the view model is cleared.
                val closeable = Closeable { lifecycle.notifyCleared() }
                // Close right away when the view model is already cleared, else keep it for later
                val resources = viewModel.resources
                // When resources is null, the closeable is not kept anywhere. If the resources are
                // already cleared, it is closed at once; otherwise it is added to their list while
                // holding resources.lock.
                if (resources != null) {
                    if (resources.isCleared) {
                        ViewModelResources.closeNow(closeable)
                    } else {
                        synchronized(resources.lock) {
                            resources.closeables.add(closeable)
                        }
                    }
                }
                viewModel
            }
        }
}
