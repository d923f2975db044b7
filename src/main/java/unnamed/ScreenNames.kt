package unnamed

import androidx.compose.ui.Modifier

// The screens' own composables in compiled form (explicit composer and changed flags), under the
// holder names their compiled-form callers use.

object ComposeUiHelpers {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun TitledTagSection(title: String, tags: TagList, onTagSelect: Function1<*, *>, modifier: Modifier?, composer: Composer, changed: Int) =
        composer.composeCall { unnamed.TitledTagSection(title, tags, onTagSelect as (FilterItem) -> Unit, modifier ?: Modifier) }

    /** rememberViewModelHolder in compiled form, for the main activity's view model. */
    @JvmStatic fun rememberViewModelHolder(viewModel: Any?, composer: Composer) =
        composer.composeCall { unnamed.rememberViewModelHolder(viewModel as UrlSelectionViewModel) }
}
