/*
 * Exposes state from a one-item flow of Text("Text"), passing Text.Default to toStateFlow as the
 * initial value.
 */
package ai.brarazo.mobile.developertools.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.flowOf
import unnamed.Text
import unnamed.a66
import unnamed.em8
import unnamed.toStateFlow

class DeveloperToolsViewModel : em8() {

  val state: a66 = flowOf(Text("Text"))
    .toStateFlow(viewModelScope, Text.Default)
}
