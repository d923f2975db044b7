/*
 * Holds the notification preferences and the memory id read from saved state; construction throws
 * if the memoryId argument is absent.
 */
package ai.brarazo.mobile.feature.notifications.ui

import unnamed.NotificationsPreferences
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class NotificationsPermissionViewModel(
    savedStateHandle: SavedStateHandle,
    val notificationsPreferences: NotificationsPreferences
) : ViewModel() {

    val memoryId: String = requireNotNull(savedStateHandle["memoryId"]) { "memoryId must be provided to args" }

}
