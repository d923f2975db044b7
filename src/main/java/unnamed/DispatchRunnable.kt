/*
 * Runs one action picked from many unrelated callbacks, so that a single Runnable class can be
 * posted to executors, handlers or threads. The constructor fixes a target, an integer type code
 * and a payload, and run() switches on the code, casts target and payload to the types that branch
 * expects and acts on them. The caller must pair each code with objects of the matching types, or
 * the cast in that branch throws ClassCastException. The fields are never reassigned, but many
 * branches change state held by the target, so they rely on the locking or thread that the
 * target's own code expects.
 */
package unnamed

import android.app.job.JobParameters
import android.content.Context
import android.os.Handler
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import com.amazon.device.iap.model.RequestId
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.perf.metrics.AppStartTrace
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.amazon.handler.ProductDataHandler
import com.revenuecat.purchases.amazon.handler.UserDataHandler
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicMarkableReference
import kotlin.jvm.functions.Function1

/**
 * The fields are public JVM fields so other code can read them directly; each run() call reuses
 * the same three values.
 */
class DispatchRunnable(@JvmField val target: Any?, @JvmField val type: Int, @JvmField val payload: Any?) :
        Runnable {

    private fun deliverPlayerMessage() {
        val pm = payload as PlaybackMessage
        // Only PlaybackFailure is caught here; other exceptions from the handler propagate
        // unchanged after the finally block runs.
        try {
            // Empty lock acquisition on the message before delivering it
            synchronized(pm) {}
            // Entering the empty block above waits until no other thread holds the message's
            // monitor, and makes writes done under that monitor visible here.
            try {
                pm.handler.handleMessage(pm.messageType, pm.messagePayload)
            } finally {
                // Marking in finally means the message counts as processed even when handleMessage
                // throws.
                pm.markProcessed(true)
            }
        } catch (e: PlaybackFailure) {
            DebugLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
            // The checked failure is logged and rethrown unchecked, so it reaches whatever thread
            // is running this Runnable.
            throw java.lang.RuntimeException(e)
        }
    }

    private fun handleProductData() {
        ProductDataHandler.a(target as ProductDataHandler, payload as RequestId)
    }

    private fun handleUserData() {
        UserDataHandler.a(target as UserDataHandler, payload as RequestId)
    }

    override fun run() {
        when (type) {
            0 -> handleProductData()
            1 -> handleUserData()
            2 -> VirtualViewTranslation.dispatchResponses(target as TranslationHost, payload as LongSparseArray<*>)
            3 -> {
                val taskToExecute = payload as Runnable
                val phase = target as SerialTaskQueue
                // The payload task runs first, and scheduleNext() sits in finally so the queue
                // keeps moving even if the task throws; the exception still propagates afterwards.
                try {
                    taskToExecute.run()
                } finally {
                    phase.scheduleNext()
                }
            }
            // Builds the payload's metric and passes it, with the FOREGROUND_BACKGROUND state, to
            // log() on the trace's e member.
            4 -> (target as AppStartTrace).e.log((payload as TraceMetricBuilder).build() as TraceMetric, AppStateKind.FOREGROUND_BACKGROUND)
            5 -> {
                val fragment = target as EventDispatcher
                val decodeOmittedCertificateHash = payload as DecoderStats
                // Empty lock acquisition on the decoder stats before reporting
                synchronized(decodeOmittedCertificateHash) {}
                val baseFragmentV2 = fragment.listener as PlayerListenerBridge
                val collector = baseFragmentV2.player.analyticsCollector
                // The event time is built for the currently playing period, which may be null.
                collector.sendEvent(
                    collector.createEventTime(collector.periodTracker.playingPeriod as MediaPeriodKey?),
                    1013,
                    AnalyticsEventInvocation(25)
                )
            }
            6 -> BillingWrapper.c(target as BillingClientResult, payload as BillingWrapper)
            7 -> BillingWrapper.f(target as Function1<PurchasesError, Unit>, payload as PurchasesError)
            // The UUID is passed in its standard string form.
            8 -> WorkOperations.cancelWorkById(target as WorkRuntime, (payload as UUID).toString())
            9 -> {
                val messagesInteractor = target as HostActivity
                val dispatcher = payload as BackDispatcher
                messagesInteractor.lifecycleRegistry.addObserver(BackInvokerObserver(dispatcher, 0, messagesInteractor))
            }
            10 -> {
                val holder = target as DeferredProvider
                val provider = payload as ValueProvider
                var listener: ProviderHandler? = null
                // provide() may run only once: any delegate other than EMPTY_PROVIDER means it
                // already ran. This check happens before the lock is taken.
                if (holder.delegate !== DeferredProvider.EMPTY_PROVIDER) {
                    throw java.lang.IllegalStateException("provide() can be called only once.")
                }
                // Under the holder's lock, the pending handler is taken out and the delegate set
                // in one step, so a later check sees the new delegate and the handler is taken
                // only once.
                synchronized(holder) {
                    listener = holder.pendingHandler
                    holder.pendingHandler = null
                    holder.delegate = provider
                }
                // The handler is called after the lock is released, so its code does not run while
                // holding the holder's monitor.
                listener!!.handle(provider)
            }
            11 -> {
                val loader = target as LazyProviderSet
                val provider = payload as ValueProvider
                synchronized(loader) {
                    // Until actualValues exists, providers are queued unresolved; once it exists,
                    // each new provider is resolved at once with get() and its value added. Both
                    // paths run under the loader's monitor.
                    if (loader.actualValues == null) {
                        loader.pendingProviders.add(provider)
                    } else {
                        loader.actualValues!!.add(provider.get())
                    }
                }
            }
            // Every listener in the list receives the same payload value, in list order.
            12 -> for (listener in target as List<*>) {
                (listener as ValueListener).onValue((payload as ValueHolder).value)
            }
            13 -> (target as CrashReportController).recordFlag(payload as String, false)
            14 -> {
                val controller = (target as CrashReportingClient).crashController
                // Thread and time are those of the thread running this Runnable when it runs, not
                // of where the throwable was created.
                val thread = Thread.currentThread()
                val timestamp = System.currentTimeMillis()
                var shouldSuspend = false
                val tracker = controller.uncaughtHandler
                if (tracker != null) {
                    // While the uncaught-exception handler reports it is handling an exception,
                    // the non-fatal is skipped entirely.
                    shouldSuspend = tracker.isHandlingException.get()
                }
                if (!shouldSuspend) {
                    // Milliseconds to whole seconds by integer division, e.g. 12345678 ms gives
                    // 12345.
                    val timestampSeconds = timestamp / 1000
                    val currentSessionId = controller.currentSessionId()
                    if (currentSessionId != null) {
                        val sessionStore = controller.eventStore
                        val message = "Persisting non-fatal event for session " + currentSessionId
                        // Level 2 is Log.VERBOSE, so the message is written only when verbose
                        // logging is enabled for this tag.
                        if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                            Log.v("FirebaseCrashlytics", message, null)
                        }
                        sessionStore.persistNonFatal(payload as Throwable, thread, currentSessionId, "error", timestampSeconds, false)
                    } else {
                        Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null)
                    }
                }
            }
            15 -> {
                val controller = target as CrashReportingClient
                val sanitizedVersion = payload as String
                val dataCollectionArbiter = controller.crashController.metadataStore
                val processedString = TextSanitizer.sanitize(1024, sanitizedVersion)
                // Reading, comparing and setting happen under the reference's monitor. E.g. stored
                // "1.0" and new "1.0": run() returns and nothing is persisted; new "1.1": it is
                // stored with the mark set, then a persist task is submitted.
                synchronized(dataCollectionArbiter.valueReference as AtomicMarkableReference<*>) {
                    val previousValue: String? =
                        (dataCollectionArbiter.valueReference as AtomicMarkableReference<*>).reference as String?

                    // Committed only if the value changed
                    if (!if (processedString == null) previousValue == null else processedString == previousValue) {
                        (dataCollectionArbiter.valueReference as AtomicMarkableReference<String?>).set(processedString, true)
                    } else {
                        // The value was not changed, return
                        return
                    }
                }

                // If the value was changed, schedule persisting it
                ((dataCollectionArbiter.workers as WorkerPair).diskWorker as TaskWorker)
                    .submit(PersistTask(6, dataCollectionArbiter))
            }
            16 -> {
                val request = target as PriorityThreadConfig
                // Priority and the optional StrictMode policy apply to the current thread and stay
                // in effect after the payload finishes, since nothing restores them.
                Process.setThreadPriority(request.threadPriority)
                val policy = request.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (payload as Runnable).run()
            }
            17 -> {
                val commands = payload as AudioSinkEvent
                val musicVariousBroadcastReceiver = ((target as SinkListener).owner as AudioOutputRenderer).eventDispatcher
                val handler = musicVariousBroadcastReceiver.handler as Handler?
                if (handler != null) {
                    handler.post(DispatchedEvent(musicVariousBroadcastReceiver, commands, 2))
                }
            }
            18 -> {
                val likeContextUseCase = target as Callable<*>
                val updateFollowingCountUseCase: SettableFutureBase =
                    (payload as TaskFutureHolder).future as SettableTaskFuture
                try {
                    // The callable's result completes the future, and any Exception fails it
                    // instead. Errors are not caught and propagate.
                    val result = likeContextUseCase.call()
                    updateFollowingCountUseCase.complete(result)
                } catch (exception: Exception) {
                    updateFollowingCountUseCase.fail(exception)
                }
            }
            19 -> {
                val firebasePerfApplicationInstance = target as PerfPreferences
                val applicationContext = payload as Context?
                if (firebasePerfApplicationInstance.sharedPreferences == null && applicationContext != null) {
                    firebasePerfApplicationInstance.sharedPreferences = applicationContext.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            20 -> Dispatcher.b(target as Runnable, payload as Dispatcher)
            21 -> {
                val youtubePlayer = target as PlayerController
                val updateResult = payload as PlaybackStateUpdate
                // Each update pays off its share of pending acknowledgements. E.g. 3 pending and
                // an update with 2 leaves 1, so only the discontinuity below is recorded; a later
                // update with 1 reaches 0 and applies its snapshot.
                youtubePlayer.pendingOperationAcks -= updateResult.operationAcks
                val pendingOperationAcks = youtubePlayer.pendingOperationAcks
                // Discontinuities are recorded even while acks remain, so one from an early update
                // in a batch is not lost.
                if (updateResult.hasDiscontinuity) {
                    youtubePlayer.pendingDiscontinuityReason = updateResult.discontinuityReason
                    youtubePlayer.pendingDiscontinuity = true
                }
                if (pendingOperationAcks == 0) {
                    val newTimeline = (updateResult.snapshot as PlaybackSnapshot).timeline
                    // Moving from a non-empty to an empty timeline resets the masking window to -1
                    // and its position to 0.
                    if (!youtubePlayer.playbackSnapshot.timeline.isEmpty() && newTimeline.isEmpty()) {
                        youtubePlayer.maskingWindowIndex = -1
                        youtubePlayer.maskingPositionMs = 0
                    }
                    if (!newTimeline.isEmpty()) {
                        val timelinesArray = newTimeline as CompositeTimeline
                        val timelines = Arrays.asList(*timelinesArray.timelines)
                        // The composite must hold exactly one child timeline per source entry;
                        // entry i then takes child i.
                        Checks.checkState(timelines.size == youtubePlayer.sourceEntries.size)
                        for (i in timelines.indices) {
                            (youtubePlayer.sourceEntries[i] as SourceEntry).timeline = timelines.get(i) as MediaTimeline
                        }
                    }
                    var positionDiscontinuity = false
                    // This initial value is kept unless a position discontinuity is found below.
                    var contentPositionForAdResumptionUs = -9223372036854775807L
                    if (youtubePlayer.pendingDiscontinuity) {
                        // The same period starting at the current position is not reported as a
                        // position discontinuity.
                        if ((updateResult.snapshot as PlaybackSnapshot).periodKey == youtubePlayer.playbackSnapshot.periodKey &&
                            (updateResult.snapshot as PlaybackSnapshot).discontinuityStartUs == youtubePlayer.playbackSnapshot.positionUs
                        ) {
                        } else {
                            positionDiscontinuity = true
                            val positionMs = (updateResult.snapshot as PlaybackSnapshot).discontinuityStartUs
                            // For ads or an empty timeline the start position is used as is;
                            // otherwise the period's offset in its window is added, e.g. 2000000 +
                            // 500000 gives 2500000 µs.
                            if (newTimeline.isEmpty() || (updateResult.snapshot as PlaybackSnapshot).periodKey.isAd()) {
                                contentPositionForAdResumptionUs = positionMs
                            } else {
                                val mediaPeriodId = (updateResult.snapshot as PlaybackSnapshot).periodKey
                                val windowIndex = mediaPeriodId.periodUid
                                newTimeline.getPeriodByUid(windowIndex, youtubePlayer.period)
                                contentPositionForAdResumptionUs = positionMs + youtubePlayer.period.positionInWindowUs
                            }
                        }
                    }
                    // Cleared before updating, so the next batch starts with no pending
                    // discontinuity.
                    youtubePlayer.pendingDiscontinuity = false
                    youtubePlayer.updatePlaybackState(
                        updateResult.snapshot as PlaybackSnapshot,
                        1,
                        positionDiscontinuity,
                        youtubePlayer.pendingDiscontinuityReason,
                        contentPositionForAdResumptionUs,
                        -1,
                        false
                    )
                }
            }
            22 -> this.deliverPlayerMessage()
            23 -> {
                val updateUseCase = target as UpdateCoordinator
                val result = UpdateCallback(updateUseCase, payload as UpdateEvent)
                (updateUseCase.callbacks as CallbackRegistry).dispatch(-1, result)
            }
            24 -> {
                val smallXmppMessageService = target as EventPublisher
                // The payload is wrapped in an envelope before it reaches the sink.
                smallXmppMessageService.sink.emit(EventEnvelope.of(payload as EventPayload))
            }
            25 -> {
                val taskCompletionSource = payload as TaskResultSource
                val firebaseMessaging = target as FirebaseMessaging
                try {
                    // Whatever a() returns becomes the task's result; an Exception is set on the
                    // task instead of propagating.
                    taskCompletionSource.setResult(firebaseMessaging.a())
                } catch (exception: Exception) {
                    taskCompletionSource.task.setException(exception)
                }
            }
            26 -> {
                val taskCompletionSource = payload as TaskResultSource
                val supplier = target as ResultSupplier
                try {
                    taskCompletionSource.setResult(supplier.produce())
                } catch (exception: Exception) {
                    taskCompletionSource.task.setException(exception)
                }
            }
            // false tells JobScheduler that the job does not need rescheduling.
            27 -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
            28 -> (target as ValueConsumer<Any?>).accept(payload)
            else -> {
                // Every other type value, including negative ones, lands here: the target's
                // current count is read and passed to the payload listener.
                val count = (target as CountSource).currentCount()
                (payload as CountListener).onCount(count)
            }
        }
    }
}
