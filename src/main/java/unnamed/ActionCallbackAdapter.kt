/*
 * Runs one of several no-argument actions against a single receiver, with kind, fixed at
 * construction, choosing the branch, and returns Unit whichever branch ran. Each branch first
 * casts the receiver to the type it expects, so a kind paired with the wrong receiver throws
 * ClassCastException before anything happens. A branch calls a method or sets a field on the
 * receiver, sends an effect, or builds a task holding the receiver and passes it to py8.w with
 * bh8.a of that receiver. Several branches track an analytics event first. Every constructor
 * argument except kind goes to gw2.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Merged bound function references; [kind] selects which body runs on the receiver.
 */
class ActionCallbackAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : gw2(
    arity,
    flags,
    owner,
    receiver,
    name,
    signature
),
    Function0<Any> {

    override fun invoke(): Any {
        // Kinds 0 to 28 have their own branches; any other value, negative ones included, falls to
        // the else branch, which needs a BackgroundTaskViewModel receiver.
        when (kind) {
            0 -> {
                val self = receiver as OauthViewModel

                // Kinds 1, 11, 12, 15 to 17, 20, 21 and the else branch make the same py8.w call,
                // each with its own task type.
                py8.w(bh8.a(self), null, null, ClearOauthDataTask(self, null), 3)
            }

            1 -> {
                val self = receiver as OauthViewModel

                py8.w(bh8.a(self), null, null, OauthFollowUpTask(self, null), 3)
            }

            2 -> {
                val self = receiver as MainActivityViewModel

                self.effects.send(EffectLambda(25))
            }

            3 -> {
                val self = receiver as EditorViewModel

                // Kinds 3 and 5 share this body, as do 4 and 6, 9 and 10, 22 to 24, and 27 and 28.
                self.selectedImage.i(null)
            }

            4 -> {
                val self = receiver as EditorViewModel

                self.deleteDraft()
            }

            5 -> {
                val self = receiver as EditorViewModel

                self.selectedImage.i(null)
            }

            6 -> {
                val self = receiver as EditorViewModel

                self.deleteDraft()
            }

            7 -> {
                val self = receiver as MainActivityViewModel

                self.creationRequested = true
            }

            8 -> {
                // The cast still runs first, so a receiver of another type throws
                // ClassCastException and exit is never reached.
                receiver as MainActivityViewModel

                // Terminates the whole process.
                Runtime.getRuntime().exit(0)
            }

            9 -> {
                val self = receiver as MediaScreenViewModel

                self.saveImageLocally()
            }

            10 -> {
                val self = receiver as MediaScreenViewModel

                self.saveImageLocally()
            }

            11 -> {
                val self = receiver as MediaScreenViewModel

                ts7.a.b("MediaScreenViewModel::useImageAsProfilePicture(): " + self.media)
                // profilePictureState.k gets ProfilePictureLoading before
                // UseImageAsProfilePictureTask is even created.
                self.profilePictureState.k(null, ProfilePictureLoading)
                py8.w(bh8.a(self), null, null, UseImageAsProfilePictureTask(self, null), 3)
            }

            12 -> {
                val self = receiver as MediaScreenViewModel

                // Kind 21 tracks the same shareTapped event before building its own task.
                self.analyticsTracker.track(AnalyticsEvent.shareTapped)
                py8.w(bh8.a(self), null, null, ShareImageTask(self, null), 3)
            }

            13 -> {
                val self = receiver as MemoriesViewModel

                self.refresh()
            }

            14 -> {
                val self = receiver as MemoryDetailViewModel

                self.analyticsTracker.track(ShareTargetEvent("link"))
                val sharer = self.linkSharer
                val memoryId = self.memoryId
                // Copies the public share link of the memory to the clipboard.
                val clipboard = (sharer.context as Context).getSystemService(ClipboardManager::class.java)
                // With memoryId 42, the clip text is webBaseUrl followed by /share/42.
                val data = ClipData.newPlainText(
                    "memory link",
                    (sharer.appProperties as AppPropertiesImpl).webBaseUrl + "/share/" + memoryId
                )
                if (clipboard != null) {
                    clipboard.setPrimaryClip(data)
                }
            }

            15 -> {
                val self = receiver as MemoryDetailViewModel

                // Kinds 14 to 18 each track a ShareTargetEvent with their own target string before
                // acting.
                self.analyticsTracker.track(ShareTargetEvent("instagram"))
                py8.w(bh8.a(self), null, null, ShareToInstagramTask(self, null), 3)
            }

            16 -> {
                val self = receiver as MemoryDetailViewModel

                self.analyticsTracker.track(ShareTargetEvent("stories"))
                py8.w(bh8.a(self), null, null, ShareToStoriesTask(self, null), 3)
            }

            17 -> {
                val self = receiver as MemoryDetailViewModel

                self.analyticsTracker.track(ShareTargetEvent("tiktok"))
                py8.w(bh8.a(self), null, null, ShareToTikTokTask(self, null), 3)
            }

            18 -> {
                val self = receiver as MemoryDetailViewModel

                self.analyticsTracker.track(ShareTargetEvent("more"))
                self.effects.send(MemoryDetailEffect(self, 1))
            }

            19 -> {
                val self = receiver as MemoryDetailViewModel

                // Kind 19 only tracks an event and changes nothing else.
                self.analyticsTracker.track(ShareMemoryEvent(MemoryRef.of(self.memoryId)))
            }

            20 -> {
                val self = receiver as MemoryDetailViewModel

                py8.w(bh8.a(self), null, null, SearchRelatedMemoriesTask(self, null), 3)
            }

            21 -> {
                val self = receiver as MemoryDetailViewModel

                self.analyticsTracker.track(AnalyticsEvent.shareTapped)
                py8.w(bh8.a(self), null, null, TriggerMemeTask(self, null), 3)
            }

            22 -> {
                val self = receiver as DraftState

                // Kinds 22 to 24 pass false to setVisible; kind 26 passes true.
                self.setVisible(false)
            }

            23 -> {
                val self = receiver as DraftState

                self.setVisible(false)
            }

            24 -> {
                val self = receiver as DraftState

                self.setVisible(false)
            }

            25 -> {
                val self = receiver as FilterViewModel

                self.applyFilter()
            }

            26 -> {
                val self = receiver as DraftState

                self.setVisible(true)
            }

            27 -> {
                val self = receiver as xc5

                self.e()
            }

            28 -> {
                val self = receiver as xc5

                self.e()
            }

            else -> {
                val self = receiver as BackgroundTaskViewModel

                py8.w(bh8.a(self), null, null, BackgroundTask(self, null), 3)
            }

        }

        return Unit
    }

}
