/*
 * Records that the notification permission was asked: it logs first, then runs a
 * MarkPermissionAskedLambda for the PERMISSION_ASKED key on the store's dataStore.
 */
package unnamed

class NotificationPermissionSuspendLambda(
    val host: NotificationPermissionViewModel
) {
    suspend fun invokeSuspend() {
        val store = host.permissionStore
        AppLogger.shared.log("Marking notifications permission as asked")

        val markAsked = MarkPermissionAskedLambda(NotificationPermissionStore.PERMISSION_ASKED, null)

        runSuspending(store.dataStore, markAsked)
    }
}
