/*
 * One handler object implements several callback interfaces. In the methods that branch,
 * switchingField chooses the behavior, and bodyFunction holds the object that behavior acts on.
 * Task results become report-file cleanup or latch releases. Completion hooks finish intents,
 * requests or scheduled futures, and execute runs event-store database work inside transactions.
 * Other entry points forward to an event sink, export session, caption reader or rollouts state,
 * or create a database open helper. Every branch casts bodyFunction without checking, so each
 * instance must be called only through the interface its selector serves.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

class MultiTaskHandler(
    @JvmField val switchingField: Int,
    @JvmField val bodyFunction: Any?,
) : TaskContinuation, CriticalSection, ValueConsumer, DeferredHandler, TaskCompleteListener, ResultCallback,
    SeiConsumer, OpenHelperFactory {

    /**
     * This constructor fixes the selector at 4 and stores the function as an ApplyObserver.
     * dispose later removes that same object from the global observer list.
     */
    constructor(function: Function2<*, *, *>) : this(4, function as ApplyObserver)

    /**
     * Branch 3 deletes the report's file once the task succeeds and returns whether enqueueing
     * worked; a failed delete is only logged. Any other selector counts the latch down, releasing
     * a waiting thread, and returns null.
     */
    override fun then(task: PendingTask): Any? {
        when (switchingField) {
            3 -> {
                val enqueued: Boolean
                if (task.isSuccessful()) {
                    val report = task.getResult() as CrashReportRecord
                    val logger = CrashLogger.DEFAULT
                    logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId)
                    val reportFile = report.reportFile
                    if (reportFile.delete()) {
                        logger.debug("Deleted report file: " + reportFile.path)
                    } else {
                        logger.warn("Crashlytics could not delete report file: " + reportFile.path, null)
                    }
                    enqueued = true
                } else {
                    Log.w(
                        "FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.getException()
                    )
                    enqueued = false
                }
                return enqueued
            }

            else -> {
                (bodyFunction as CountDownLatch).countDown()
                return null
            }
        }
    }

    /**
     * Both checks run before anything is built. A missing callback, a null name or an empty name
     * throws IllegalArgumentException. The returned helper receives the context, name, callback
     * and two true flags.
     */
    override fun create(configuration: OpenHelperConfig): OpenHelper {
        val context = bodyFunction as Context
        val callback = configuration.callback as OpenHelperCallback?
        if (callback == null) {
            throw IllegalArgumentException("Must set a callback to create the configuration.")
        }
        val name = configuration.name as String?
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        OpenHelperConfig(context, name, callback, true, true)
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    /**
     * Selector 5 passes the value to the event sink. All other selectors treat it as an export
     * update.
     */
    override fun accept(value: Any?) {
        when (switchingField) {
            5 -> {
                val event = value as EventPayload
                (bodyFunction as EventSink).onEvent(event)
            }

            else -> {
                (bodyFunction as ExportSession).handleUpdate(value as ExportUpdate)
            }
        }
    }

    override fun consume(presentationTimeUs: Long, buffer: ParsableBytes) {
        CaptionUtils.consume(presentationTimeUs, buffer, (bodyFunction as CaptionReader).outputs as Array<TrackSink>)
    }

    /**
     * The subscriber is added before the listener is registered, so it is already in the set when
     * the active-config callback runs on the rollouts executor. Log level 3 is Log.DEBUG.
     */
    override fun handle(provider: LazyProvider) {
        val rollouts = (provider.get() as ConfigComponentImpl).getInstance("firebase").rolloutsState
        val subscribers = rollouts.subscribers as MutableSet<Any?>
        val subscriber = bodyFunction as RolloutsSubscriber
        subscribers.add(subscriber)
        val activeConfigs = (rollouts.activeConfigs as ConfigCache).get()
        val callback = MultiCallback(rollouts, activeConfigs, subscriber, 6)
        activeConfigs.addListener(rollouts.executor as Executor, callback)
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null)
        }
    }

    /**
     * Each database branch pairs beginTransaction with endTransaction in a finally block.
     * setTransactionSuccessful is reached only if every statement before it succeeds, so a failure
     * leaves the changes uncommitted.
     */
    override fun execute(): Any? {
        val target = bodyFunction
        when (switchingField) {
            8 -> {
                val store = target as EventStore
                val builder = MetricsBuilder(3)
                builder.timeWindow = null
                builder.sourceMetrics = ArrayList()
                builder.storageMetrics = null
                builder.appNamespace = ""
                val droppedBySource = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                val metrics: MetricsReport
                try {
                    metrics = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        MultiCallback(store, droppedBySource, builder, 9)
                    ) as MetricsReport
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }

            9 -> {
                val store = target as EventStore
                // Cutoff example: a time of 100000 with a clean-up age of 40000 gives 60000. An
                // event at 59999 is counted and deleted; one at 60000 is kept.
                val cutoff = store.wallClock.getTime() - store.storeConfig.eventCleanUpAge
                val database = store.getDatabase()
                database.beginTransaction()
                val deleted: Int
                try {
                    val args = arrayOf(cutoff.toString())
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            // Counts are recorded per transport before the delete runs, and they
                            // use the same cutoff argument as the delete.
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return deleted
            }

            10 -> {
                val store = (target as MetricsUploadJob).eventStore as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // Clears all dropped-event counts and stamps the upload time in one
                    // transaction, so both change or neither does.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.wallClock.getTime()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val scheduler = target as PendingEventScheduler
                // Every transport target the query returns is scheduled with the same arguments, 1
                // and false.
                val targets = (scheduler.eventStore as EventStore).runQuery(QueryLambda(11)) as Iterable<TransportTarget>
                for (transportTarget in targets) {
                    scheduler.uploader.schedule(transportTarget, 1, false)
                }
                return null
            }
        }
    }

    // Unregisters the observer held by this handle.
    fun dispose() {
        // The observer list is reassigned to the result of minus while holding the global lock.
        val observer = bodyFunction as ApplyObserver
        synchronized(SnapshotGlobals.lock) {
            SnapshotGlobals.applyObservers =
                CollectionExtensions.minus(SnapshotGlobals.applyObservers as List<*>, observer)
        }
    }

    /**
     * Selector 12 completes the wakeful intent, and 13 resolves the request's completion with
     * null. Any other selector cancels the future without interrupting a task that is already
     * running.
     */
    override fun onComplete(task: PendingTask) {
        when (switchingField) {
            12 -> WakefulIntents.complete(bodyFunction as Intent)
            13 -> (bodyFunction as PendingRequest).completion.setResult(null)
            else -> (bodyFunction as ScheduledFuture<*>).cancel(false)
        }
    }

    /**
     * A composition is required: a null one throws NullPointerException before the completion is
     * resolved. The completion finishes with Unit only after the result is built and the log line
     * is written.
     */
    override fun invoke(value: Any?) {
        val completion = value as ExportCompletion
        val exporter = bodyFunction as VideoExporter
        val composition = exporter.composition!!
        val exportResult = exporter.resultBuilder.build()
        val firstItem = (composition.sequences.get(0) as MediaSequence).items.get(0) as MediaEntry
        ExportSummary(exportResult)
        DebugLog.INSTANCE.log("Video export completed")
        completion.result.complete(Unit)
    }
}
