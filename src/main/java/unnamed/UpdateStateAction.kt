/*
 * Applies a new registry, key, saver, value and inputs to a SaveableHolder. It re-registers the
 * holder's entry only when one exists and either the registry instance or the key has changed.
 */
package unnamed

import kotlin.Unit
import kotlin.jvm.functions.Function0

class UpdateStateAction(
    val owner: SaveableHolder,
    val newStatus: Saver,
    val newMode: SaveableRegistry,
    val newKey: String?,
    val newValue: Any?,
    val newArgs: Array<Any?>
) : Lambda(0), Function0<Unit> {

    override fun invoke() {
        val modifier = owner
        val previousState = modifier.registry

        val isModeChanged: Boolean
        if (previousState !== newMode) {
            modifier.registry = newMode
            isModeChanged = true
        } else {
            isModeChanged = false
        }

        val currentKey = modifier.key
        val isStateChanged: Boolean
        if (currentKey != newKey) {
            modifier.key = newKey
            isStateChanged = true
        } else {
            // An unchanged key still counts as a change when the registry differs. The registry is
            // compared by identity, while the key is compared with equals.
            isStateChanged = isModeChanged
        }

        modifier.saver = newStatus

        val updatedValue = newValue
        modifier.value = updatedValue

        val updatedArguments = newArgs
        modifier.inputs = updatedArguments

        val inFlightUpdate = modifier.entry
        val shouldUpdateState = (inFlightUpdate != null && isStateChanged)

        // Re-register the entry when the registry or key changed.
        if (shouldUpdateState) {
            (inFlightUpdate as BioRepository).unregister()
            modifier.entry = null
            modifier.register()
        }
    }

}
