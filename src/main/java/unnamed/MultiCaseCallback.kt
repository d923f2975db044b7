/*
 * Bundles up to four captured values and a branch number into one single-argument callback. invoke
 * casts its argument and the captured values to the types that branch expects, runs one handler
 * and returns Unit. Handlers either call a captured action directly or start coroutine work on a
 * captured JobScope. Several first gate the work on a storage permission or on a blocking access
 * check. A branch number that does not match the captured values fails at the first cast that does
 * not fit.
 */
package unnamed

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.IntentSender
import android.net.Uri

import com.google.android.gms.common.api.Status

import kotlin.coroutines.EmptyCoroutineContext

class MultiCaseCallback : Function1<Any?, Any?> {
    // Selects which of the handlers in invoke runs
    val branch: Int
    /**
     * What context, callback, owner and extra hold differs per branch, and each is cast only
     * inside the branches that use it.
     */
    val context: Any?
    val callback: Any?
    val owner: Any?
    val extra: Any?

    constructor(context: Any?, owner: Any?, callback: JobScope?, extra: Any?, branch: Int) {
        // This overload is chosen when the third argument is statically a JobScope?. Here the
        // second argument becomes owner and the third becomes callback, the reverse of the other
        // constructor.
        this.branch = branch
        this.context = context
        this.owner = owner
        this.callback = callback
        this.extra = extra
    }

    /**
     * Stores the arguments in declaration order, so the second is callback and the third is owner.
     */
    constructor(context: Any?, callback: Any?, owner: Any?, extra: Any?, branch: Int) {
        this.branch = branch
        this.context = context
        this.callback = callback
        this.owner = owner
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (branch) {
            0 -> {
                // Branches 0, 1 and 10 share one pattern. A null Uri does nothing. Otherwise work
                // is launched only when scoped storage applies or the write permission is granted,
                // and owner's flag is set to true when neither holds.
                val uri = p1 as Uri?
                if (uri != null) {
                    // Example: on a device without scoped storage and with the permission denied,
                    // no job starts and the flag becomes true.
                    if (SdkChecks.hasScopedStorage() || PermissionChecks.isGranted(context as Context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        val job = WriteUriJob(extra as WriteUriOwner, uri, null)
                        // The job runs in callback's scope, so invoke returns without waiting for
                        // the write.
                        CoroutineBuilders.launch(callback as JobScope, null, null, job, 3)
                    } else {
                        (owner as FlagState).set(true)
                    }
                }
                return Unit
            }
            1 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    if (SdkChecks.hasScopedStorage() || PermissionChecks.isGranted(context as Context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        val job = SaveUriJob(extra as SaveUriOwner, uri, null)
                        CoroutineBuilders.launch(callback as JobScope, null, null, job, 3)
                    } else {
                        (owner as FlagState).set(true)
                    }
                }
                return Unit
            }
            2 -> {
                val videoType = p1 as VideoType
                // Each of the four known video types maps to exactly one captured action; any
                // other value throws UnmatchedBranchException before any action runs.
                if (videoType == ContextVideoType) {
                    (context as BoundAction).invoke()
                } else if (videoType == CallbackVideoType) {
                    (callback as PlainAction).invoke()
                } else if (videoType == OwnerVideoType) {
                    (owner as PlainAction).invoke()
                } else {
                    if (videoType != ExtraVideoType) {
                        throw UnmatchedBranchException(0)
                    }
                    (extra as PlainAction).invoke()
                }
                return Unit
            }
            3 -> {
                // Branches 3, 4, 5 and 9 run their access check through runBlocking. The calling
                // thread waits for the check before choosing between handing the item on and
                // launching a denial notice.
                val item = p1 as SelectedItem
                val repository = context as AccessRepository
                val check = AccessCheck(repository, null)
                if (CoroutineBuilders.runBlocking(EmptyCoroutineContext, check) as Boolean) {
                    (owner as ItemHandler).invoke(item)
                } else {
                    val notice = DeniedNotice(extra as NoticeHost, null)
                    CoroutineBuilders.launch(callback as JobScope, null, null, notice, 3)
                }
                return Unit
            }
            4 -> {
                val item = p1 as SelectedItem
                val repository = context as AccessRepository
                val check = AccessCheckAlt(repository, null)
                if (CoroutineBuilders.runBlocking(EmptyCoroutineContext, check) as Boolean) {
                    (owner as ItemHandler).invoke(item)
                } else {
                    val notice = DeniedNoticeAlt(extra as NoticeHost, null)
                    CoroutineBuilders.launch(callback as JobScope, null, null, notice, 3)
                }
                return Unit
            }
            5 -> {
                val item = p1 as SelectedItem
                val repository = context as AccessRepository
                val check = AccessCheckExtra(repository, null)
                if (CoroutineBuilders.runBlocking(EmptyCoroutineContext, check) as Boolean) {
                    (owner as ItemHandler).invoke(item)
                } else {
                    val notice = DeniedNoticeExtra(extra as NoticeHost, null)
                    CoroutineBuilders.launch(callback as JobScope, null, null, notice, 3)
                }
                return Unit
            }
            6 -> {
                // The URL goes to the context function first and then the flag is cleared; the job
                // that runs extra is launched only after both.
                val url = p1 as String
                (context as Function1<Any?, Any?>).invoke(url)
                (owner as FlagState).set(false)
                val job = RunActionJob(extra as Function0<*>, null)
                CoroutineBuilders.launch(callback as JobScope, null, null, job, 3)
                return Unit
            }
            7 -> {
                val featuredMemory = p1 as FeaturedMemory
                // When access is not allowed, the item is not used and the route controller
                // redirects; otherwise the item is wrapped in a MemoryAction and passed to owner.
                if (!(context as AccessFlags).allowed) {
                    RouteActions.redirect(callback as RouteController)
                } else {
                    val action = MemoryAction(extra as HostContext, 15, featuredMemory)
                    (owner as Function1<Any?, Any?>).invoke(action)
                }
                return Unit
            }
            8 -> {
                val signInClient = context as SignInClientHandle
                val reporter = callback as ErrorReporter
                val listener: ValueState = extra as MutableCounter
                // The outcome is sent through listener.value, which is read at each call, so
                // whatever function that state holds at that moment receives it.
                val result = p1 as LauncherResult
                try {
                    // Anything thrown here other than ResolvableError or ApiError propagates out
                    // of invoke.
                    val credential: SignInResult = signInClient.credentialFromIntent(result.data)
                    val idToken = credential.idToken
                    // A missing ID token is logged, recorded as an error and reported to the
                    // listener as MissingToken, rather than thrown.
                    if (idToken != null) {
                        Logs.tree.info("GoogleLogin idToken found")
                        (listener.value as Function1<Any?, Any?>).invoke(TokenReceived(idToken))
                    } else {
                        Logs.tree.error("GoogleLogin idToken is null")
                        val error = ReportedError("GoogleLogin idToken is null", 4)
                        (reporter as ErrorRecorder).record(error)
                        (listener.value as Function1<Any?, Any?>).invoke(MissingToken)
                    }
                } catch (error: ResolvableError) {
                    // On this path the listener is never invoked; the only follow-up is launching
                    // the resolution, if there is one.
                    val status: Status = error.status
                    val code = status.statusCode
                    // 16: the user cancelled the sign-in
                    if (code != 16) {
                        val report = ReportedError("status: " + code + "; message: " + error.message, 4)
                        (reporter as ErrorRecorder).record(report)
                    }
                    val log = Logs.tree
                    val message = error.message
                    log.error("GoogleLogin ResolvableApiException - status: " + status.statusCode + "; message: " + message)
                    val resolution: PendingIntent? = status.resolution
                    // Without a resolution PendingIntent nothing further happens. With one, its
                    // sender is started from the owner activity with request code 0, no fill-in
                    // intent and no flags.
                    if (resolution != null) {
                        Preconds.checkPresent(resolution)
                        val intentSender: IntentSender = resolution.intentSender
                        (owner as Activity).startIntentSenderForResult(intentSender, 0, null, 0, 0, 0)
                    }
                } catch (error: ApiError) {
                    val status: Status = error.status
                    val code = status.statusCode
                    // As above, status 16 is not recorded, but it is still logged and still
                    // reaches the listener as a SignInFailure.
                    if (code != 16) {
                        val report = ReportedError("status: " + code + "; message: " + error.message, 4)
                        (reporter as ErrorRecorder).record(report)
                    }
                    val log = Logs.tree
                    val message = error.message
                    val statusCode = status.statusCode
                    log.error("GoogleLogin ApiException - status: " + statusCode + "; message: " + message)
                    // 7: network error
                    val outcome: SignInOutcome = if (statusCode == 7) NetworkFailure else SignInFailure(error)
                    (listener.value as Function1<Any?, Any?>).invoke(outcome)
                    return Unit
                }
                return Unit
            }
            9 -> {
                val item = p1 as SelectedItem
                val store = context as AccessStore
                val check = AccessCheck(store, null)
                if (CoroutineBuilders.runBlocking(EmptyCoroutineContext, check) as Boolean) {
                    (owner as Function1<Any?, Any?>).invoke(item)
                } else {
                    val prompt = DeniedPrompt(extra as NoticeHost, null)
                    CoroutineBuilders.launch(callback as JobScope, null, null, prompt, 3)
                }
                return Unit
            }
            10 -> {
                val uri = p1 as Uri?
                if (uri != null) {
                    // Unlike branches 0 and 1, the job also receives the Context, which is cast
                    // once here and reused for the permission check.
                    val scopedStorage = SdkChecks.hasScopedStorage()
                    val context = this.context as Context
                    if (scopedStorage || PermissionChecks.isGranted(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                        val job = StoreUriJob(extra as StoreUriOwner, uri, context, null)
                        CoroutineBuilders.launch(callback as JobScope, null, null, job, 3)
                    } else {
                        (owner as FlagState).set(true)
                    }
                }
                return Unit
            }
            11 -> {
                // A false result does nothing; true opens owner's Uri on the captured target and
                // then runs extra.
                if (p1 as Boolean) {
                    val target = callback as UriTarget
                    val uri = owner as Uri
                    UriOpeners.open(context as HostContext, target, uri, false, 8)
                    (extra as Function0<*>).invoke()
                }
                return Unit
            }
            else -> {
                // Any branch number not matched above lands here. The URL selection is launched in
                // the view model's own scope, the flag is cleared, and the finishing job carrying
                // extra is launched in callback's scope.
                val url = p1 as String
                val viewModel = context as UrlPickerViewModel
                CoroutineBuilders.launch(ViewModelScopes.scopeOf(viewModel), null, null, SelectUrlJob(viewModel, url, null), 3)
                (owner as FlagState).set(false)
                val finish = FinishPickJob(viewModel, extra as Function0<*>, null)
                CoroutineBuilders.launch(callback as JobScope, null, null, finish, 3)
                return Unit
            }
        }
    }
}
