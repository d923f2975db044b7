/*
 * TaggedHolder keeps two untyped slots, primary and secondary, plus a kind code that each
 * constructor sets. Its methods cast those slots to the types their task expects. startUpload
 * reads secondary as upload progress and primary as the work scheduler, and runDownload reads
 * primary as dispatchers, so either one fails at the cast if the slots hold other types. clear
 * drops both references.
 */
package unnamed

import ai.brarazo.mobile.core.create.util.UploadMediaWorker
import android.app.DownloadManager
import android.content.Context
import android.os.Looper
import android.util.Log
import android.util.SparseIntArray
import android.view.View
import android.view.WindowInsetsAnimation
import android.widget.EditText
import androidx.work.impl.WorkDatabase_Impl
import com.appsflyer.AppsFlyerLib
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Objects
import java.util.concurrent.Executor

/**
 * Multi-purpose holder; [kind] selects which of the implemented roles the instance plays.
 */
class TaggedHolder {
    @JvmField
    var secondary: Any? = null

    /**
     * The typed constructors fix this to 3, 5, 9, 20 or 22, while the generic constructors take
     * any value.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    // The boolean only tells this overload apart from the others.
    constructor(kind: Int, second: Any?, first: Any?, marker: Boolean) {
        this.kind = kind
        secondary = second
        primary = first
    }

    // The boolean only tells this overload apart from the others.
    constructor(kind: Int, marker: Boolean) {
        this.kind = kind
    }

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        primary = first
        secondary = second
    }

    constructor(appProperties: AppProperties, remoteConfig: RemoteConfig) {
        kind = 5
        primary = appProperties
        secondary = remoteConfig
    }

    constructor(context: Context, appsFlyerLib: AppsFlyerLib) {
        kind = 3
        primary = context
        secondary = appsFlyerLib
    }

    constructor(context: Context) {
        kind = 22
        primary = context
        secondary = NotifierCompat(context)
    }

    constructor(workManager: WorkScheduler, uploadProgress: UploadProgress) {
        kind = 20
        primary = workManager
        secondary = uploadProgress
    }

    constructor(dispatchers: DispatcherProvider, context: Context) {
        kind = 9
        primary = dispatchers
        val service = context.getSystemService(DownloadManager::class.java)
        // getSystemService can return null, so construction fails right away instead of leaving
        // secondary null for a later cast.
        secondary = service ?: throw IllegalArgumentException("DownloadManager is required")
    }

    /**
     * After this, the role methods fail when they cast the null slots.
     */
    fun clear() {
        primary = null
        secondary = null
    }

    fun startUpload() {
        AppLog.forest.debug("StartUploadWorkUseCaseImpl execute")
        val state = (secondary as UploadProgress).state
        // Only an idle state is moved to pending, so a call made during an upload leaves the
        // current state alone.
        if (state.getValue() is IdleUpload) {
            state.updateState(null, PendingUpload.INSTANCE)
        }
        val builder = WorkBuilder(UploadMediaWorker::class.java)
        (builder.tags as MutableSet<String>).add("worker_upload_requests_tag")
        val request = builder.build()
        val policy = ExistingPolicy.REPLACE
        val workManager = primary as WorkScheduler
        val requests = SingletonLists.of(request)
        // The work is queued under the single name uniqueUploadWork with the REPLACE policy, so
        // each new call supersedes earlier work of that name.
        UniqueWorkChain(workManager as WorkSchedulerImpl, "uniqueUploadWork", policy, requests).enqueue()
    }

    /**
     * Runs DownloadBlock on the io dispatcher taken from primary, passing it the target and this
     * holder.
     */
    suspend fun runDownload(target: String) =
        switchContext((primary as DefaultDispatchers).io, DownloadBlock(target, this))

}
