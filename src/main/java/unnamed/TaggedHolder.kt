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
class TaggedHolder : HttpCallback, StackTrimmer, ResponseAdapter, MediaSourceProvider, PsiPayloadConsumer, Capability {
    @JvmField
    var secondary: Any? = null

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

    constructor(context: Context, logContext: LogContext) {
        kind = 26
        val transport = LogTransport(9)
        // If transport setup fails, the transport is marked disabled instead of failing
        // construction.
        try {
            RuntimeRegistry.initialize(context)
            transport.transport = RuntimeRegistry.getInstance()
                .newFactory(Destinations.DEFAULT)
                .getTransport("PLAY_BILLING_LIBRARY", PayloadEncoding("proto"), ProtoTransformer())
        } catch (e: Throwable) {
            transport.disabled = true
        }
        secondary = transport
        primary = logContext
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
        // Throws if the system does not provide the service.
        secondary = service ?: throw IllegalArgumentException("DownloadManager is required")
    }

    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        secondary = DatabaseAdapter(database, 3)
    }

    constructor(strategies: Array<StackTrimmer>) {
        kind = 14
        primary = strategies
        secondary = TrimStrategy(18)
    }

    constructor(registry: ModelRegistry, state: ModelState) {
        kind = 12
        primary = registry
        secondary = KtUtils.stateOf(state, StatePolicies.DEFAULT)
    }

    constructor(store: FileStore) {
        kind = 1
        primary = store
        secondary = DEFAULT_STRATEGY
    }

    constructor(module: ModuleInfo, notFoundClasses: MissingClasses) {
        kind = 2
        primary = module
        secondary = notFoundClasses
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                // Kind 18 uses insertion-ordered maps. Unlisted kinds get a hash map and a list.
                primary = LinkedHashMap<Any?, Any?>()
                secondary = LinkedHashMap<Any?, Any?>()
            }
            25 -> {
                val spec = DefaultSpec.INSTANCE
                primary = SparseIntArray()
                secondary = spec
            }
            else -> {
                primary = HashMap<Any?, Any?>()
                secondary = ArrayList<Any?>()
            }
        }
    }

    constructor(host: BoundsHost) {
        kind = 23
        primary = host
        val probe = BoundsProbe()
        // Flags start at 0. Each bounds check sets them before matching.
        probe.flags = 0
        secondary = probe
    }

    constructor(bounds: WindowInsetsAnimation.Bounds) {
        kind = 24
        primary = CompatInsets.from(bounds.lowerBound)
        secondary = CompatInsets.from(bounds.upperBound)
    }

    constructor(editText: EditText) {
        kind = 10
        primary = editText
        val watcher = EmojiInputWatcher(editText)
        secondary = watcher
        editText.addTextChangedListener(watcher)
        // Double-checked locking so the shared factory is created only once.
        if (EmojiFactoryHolder.instance == null) {
            synchronized(EmojiFactoryHolder.LOCK) {
                if (EmojiFactoryHolder.instance == null) {
                    val factory = EmojiFactoryHolder()
                    try {
                        EmojiFactoryHolder.watcherClass = Class.forName(
                            "android.text.DynamicLayout\$ChangeWatcher",
                            false,
                            EmojiFactoryHolder::class.java.classLoader
                        )
                    } catch (ignored: Throwable) {
                    }
                    EmojiFactoryHolder.instance = factory
                }
            }
        }
        editText.setEditableFactory(EmojiFactoryHolder.instance)
    }

    constructor(items: ItemCollection, indices: IntArray) {
        kind = 15
        primary = ListCopies.copyOf(items)
        secondary = indices
    }

    constructor(parser: TransportStreamParser) {
        kind = 21
        secondary = parser
        // The four-byte buffer holds exactly one program entry read in consume.
        primary = BitReader(4, ByteArray(4))
    }

    companion object {
        @JvmField
        val DEFAULT_STRATEGY = TrimStrategy(17)

        @JvmStatic
        fun of(vararg names: String): TaggedHolder {
            try {
                // Each name is JSON-quoted into the buffer. The first byte, the opening quote, is
                // discarded. For "id" the buffer holds "id" with quotes and id" is kept.
                val encoded = arrayOfNulls<ByteSequence>(names.size)
                val buffer = ByteQueue()
                for (index in names.indices) {
                    JsonQuoting.writeString(buffer, names[index])
                    buffer.readByte()
                    encoded[index] = buffer.readBytes(buffer.size)
                }
                // Cloned, so later changes to the caller's array do not affect this holder.
                return TaggedHolder(names.clone(), 13, PrefixTable.of(encoded))
            } catch (e: IOException) {
                // An IOException here is treated as a broken invariant, not a recoverable error.
                throw AssertionError(e)
            }
        }
    }

    override fun createSource(entry: MediaEntry, looper: Looper, listener: SessionListener, playerTag: PlayerTag): MediaHandle {
        // Items with this id get a gap source of the entry's duration. Everything else is
        // delegated.
        if (Objects.equals(entry.item.id, "androidx-media3-GapMediaItem")) {
            val duration = entry.duration
            val factory = secondary as GapFactory
            return GapSource(factory, duration)
        }
        return (primary as MediaSourceProvider).createSource(entry, looper, listener, playerTag)
    }

    override fun onResponse(call: HttpCall, response: HttpResponse) {
        val callback = primary as ResultCallback
        val serviceCall = secondary as ServiceCall
        // A parse failure goes to onError and onResult is skipped.
        val parsed = try {
            serviceCall.parseResponse(response)
        } catch (e: Throwable) {
            // Fatal errors are rethrown. Any other exception from a callback is printed and
            // swallowed, so it never reaches the HTTP layer.
            Errors.throwIfFatal(e)
            try {
                callback.onError(serviceCall, e)
            } catch (inner: Throwable) {
                Errors.throwIfFatal(inner)
                inner.printStackTrace()
            }
            return
        }
        try {
            callback.onResult(serviceCall, parsed)
        } catch (e: Throwable) {
            Errors.throwIfFatal(e)
            e.printStackTrace()
        }
    }

    override fun consume(packet: ByteReader) {
        // The first byte is the table id and only 0, the program association table, is parsed. The
        // top bit of the next byte is the section syntax indicator; sections without it are
        // ignored.
        if (packet.readUnsignedByte() != 0) {
            return
        }
        if ((packet.readUnsignedByte() and 0x80) == 0) {
            return
        }
        // Skips the rest of the section header up to the program entries.
        packet.skipBytes(6)
        // Each entry is 4 bytes, so 12 remaining bytes give 3 entries.
        val programCount = packet.bytesLeft() / 4
        val parser = secondary as TransportStreamParser
        for (index in 0 until programCount) {
            val bits = primary as BitReader
            packet.readBytes(bits.data, 0, 4)
            bits.setPosition(0)
            // Entry layout: 16-bit program number, 3 reserved bits, then a 13-bit PID.
            val programNumber = bits.readBits(16)
            bits.skipBits(3)
            // Program number 0 carries the network PID, which gets no reader.
            if (programNumber == 0) {
                bits.skipBits(13)
            } else {
                val pid = bits.readBits(13)
                // A PID that already has a reader is not added or counted again.
                if (parser.readers.get(pid) == null) {
                    parser.readers.put(pid, PsiSectionWrapper(ProgramTableParser(parser, pid)))
                    parser.remainingPmtCount++
                }
            }
        }
        // Drops the reader for PID 0 once parsed, so the association table is not read again.
        parser.readers.remove(0)
    }

    override fun setUp(timestamps: TimestampSource, output: OutputSink, trackIds: TrackIdSource) {
    }

    fun putEntry(value: Any, key: String) {
        val entries = primary as HashMap<String, Any>
        // Storing a key also removes it from the secondary list.
        entries[key] = value
        (secondary as ArrayList<Any?>).remove(key)
    }

    fun clear() {
        // Drops both references. The holder is unusable for its role afterwards.
        primary = null
        secondary = null
    }

    fun createMarker() {
        val name = primary as String
        try {
            val store = secondary as FileStore
            // createNewFile leaves an existing file untouched. A failure is logged, not thrown.
            File(store.directory as File, name).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $name", e)
        }
    }

    fun startUpload() {
        AppLog.forest.debug("StartUploadWorkUseCaseImpl execute")
        val state = (secondary as UploadProgress).state
        // Moves to pending only from idle. Any other state is left as it is.
        if (state.getValue() is IdleUpload) {
            state.updateState(null, PendingUpload.INSTANCE)
        }
        val builder = WorkBuilder(UploadMediaWorker::class.java)
        (builder.tags as MutableSet<String>).add("worker_upload_requests_tag")
        val request = builder.build()
        // REPLACE on a unique name means a new request supersedes any queued or running one.
        val policy = ExistingPolicy.REPLACE
        val workManager = primary as WorkScheduler
        val requests = SingletonLists.of(request)
        UniqueWorkChain(workManager as WorkSchedulerImpl, "uniqueUploadWork", policy, requests).enqueue()
    }

    override fun onFailure(call: HttpCall, e: IOException) {
        try {
            (primary as ResultCallback).onError(secondary as ServiceCall, e)
        } catch (inner: Throwable) {
            Errors.throwIfFatal(inner)
            inner.printStackTrace()
        }
    }

    suspend fun runDownload(target: String) =
        switchContext((primary as DefaultDispatchers).io, DownloadBlock(target, this))

    override fun responseType(): Type = primary as Type

    override fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer are returned unchanged.
        if (elements.size <= 1024) {
            return elements
        }
        val strategies = primary as Array<StackTrimmer>
        var trimmed = elements
        for (index in 0 until 1) {
            val strategy = strategies[index]
            if (trimmed.size <= 1024) {
                break
            }
            trimmed = strategy.trim(elements)
        }
        // The fallback strategy runs only if the result is still over 1024 frames.
        return if (trimmed.size > 1024) (secondary as TrimStrategy).trim(trimmed) else trimmed
    }

    override fun adapt(call: ServiceCall): Any {
        val executor = secondary as Executor?
        return if (executor != null) ExecutorServiceCall(executor, call) else call
    }

    fun currentState(): ModelState = (secondary as ValueState).getValue() as ModelState

    override fun toString(): String = when (kind) {
        // Only kind 24 has a custom form. It prints both insets.
        24 -> "Bounds{lower=" + (primary as CompatInsets) + " upper=" + (secondary as CompatInsets) + "}"
        else -> super.toString()
    }

}
