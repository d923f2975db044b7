package unnamed

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

// androidx.lifecycle (ViewModel, SavedStateHandle, observers) under the names the app's files use.

typealias BaseViewModel = ViewModel
typealias StateHandle = SavedStateHandle
typealias LifecycleCallbacks = DefaultLifecycleObserver
typealias LifecycleHost = LifecycleOwner
typealias ModelFactory = ViewModelProvider.Factory
typealias ViewModelResolver = ViewModelProvider
typealias LazyViewModel<VM> = ViewModelLazy<VM>

object ViewModelScopes {
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    fun of(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}

/** getStateFlow with the initial value first, as the app's files call it. */
fun SavedStateHandle.stateFlow(initialValue: Any?, key: String): StateFlow<Any?> = getStateFlow(key, initialValue)

// The same under their short names.
typealias em8 = ViewModel
typealias fq7 = ViewModel
typealias zg8 = ViewModel
typealias sm6 = SavedStateHandle

/** SavedStateHandle.get under its short name. */
fun <T> SavedStateHandle.b(key: String): T? = get<T>(key)

object bh8 {
    fun a(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
}
typealias SavedStateStore = SavedStateHandle

fun viewModelScopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope
