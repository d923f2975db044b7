/*
 * Converts a rollouts state into RolloutAssignmentEntry items and stores them in the
 * RolloutsStateHolder on ci2.t. When the holder reports a change, it takes a snapshot and submits
 * a DeferredTask carrying it to an executor. A debug log line follows.
 */
package unnamed

import android.util.Log

class RolloutsStateUpdater(val userMetadata: ci2) {

    fun updateRolloutsState(rolloutsState: o20) {
        val userMetadata = userMetadata
        val rolloutAssignments: Iterable<*> = rolloutsState.a
        val rolloutAssignmentEntries = ArrayList<RolloutAssignmentEntry?>(bt0.n(rolloutAssignments, 10))
        rolloutAssignments.forEach { assignment ->
            val assignmentData: RolloutAssignmentData = assignment as RolloutAssignmentData
            val parameterValue = assignmentData.parameterValue
            rolloutAssignmentEntries.add(
                RolloutAssignmentEntry(
                    assignmentData.rolloutId,
                    assignmentData.parameterKey,
                    // Parameter values are cut to at most 256 characters
                    if (parameterValue.length > 256) parameterValue.substring(0, 256) else parameterValue,
                    assignmentData.variantId,
                    assignmentData.templateVersion
                )
            )
        }
        val rolloutsStateHolder = userMetadata.t as RolloutsStateHolder
        // The holder is locked so that the update and the snapshot see the same entries without
        // another thread changing them in between.
        synchronized(rolloutsStateHolder) {
            // Only a reported change leads to a snapshot and a submitted task; an unchanged state
            // does neither.
            if ((userMetadata.t as RolloutsStateHolder).update(rolloutAssignmentEntries)) {
                val rolloutsState1 = (userMetadata.t as RolloutsStateHolder).snapshot()
                val executor = (userMetadata.i as fo8).i as Executor2
                executor.submit(DeferredTask(userMetadata, 12, rolloutsState1))
            }
        }
        // Level 3 is Log.DEBUG, so the line appears only when debug logging is enabled for this
        // tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
