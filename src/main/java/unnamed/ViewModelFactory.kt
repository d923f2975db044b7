/*
 * Makes a new view model on each call: variant 0 gives an EnabledStateViewModel with true, 1 gives
 * a StandardViewModel, and any other value gives a GuardedViewModel.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

/** Creates one of three view models, chosen by [variant]. */
class ViewModelFactory(@JvmField val variant: Int) : ModelFactory {

    override fun create(modelClass: Class<*>?): BaseViewModel {
        when (variant) {
            0 -> return EnabledStateViewModel(true)
            1 -> return StandardViewModel()
            else -> {
                // Only this branch rejects a null modelClass; the other variants ignore it.
                Intrinsics.checkNotNullParameter(modelClass, "modelClass")
                return GuardedViewModel()
            }
        }
    }
}
