package unnamed

import android.graphics.RectF
import android.media.MediaCodec
import android.media.MediaCrypto
import android.media.MediaFormat
import android.os.Trace
import android.util.Log
import android.view.Surface
import java.io.IOException
import java.security.KeyPairGenerator
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

/**
 * The kind value selects the outline shape and the toString text. Most other overrides ignore it
 * and return fixed or empty results.
 */
class CodecShapeUtils(val kind: Int) :
    ContentScaling,
    SettingsTransform,
    DataStream,
    OutlineShape,
    KeyPairEngineFactory,
    OffsetMapper,
    DiagnosticReporter,
    TypeHolder,
    StartPolicy,
    CodecAdapterFactory {

    /**
     * This constructor always sets kind to 25. The cast throws ClassCastException unless
     * storageManager is a LockingStorageProvider.
     */
    constructor(storageManager: StorageProvider, samWithReceiverResolvers: ReceiverResolvers) : this(25) {
        storageManager as LockingStorageProvider
        // The cache map is created but not kept
        ConcurrentHashMap<Any, Any>(3, 1.0f, 2)
    }

    override fun reportCannotInferVisibility(descriptor: CallableDescriptorRef) {}

    override fun buildFromJson(timeProvider: TimeProvider, json: JSONObject): CrashSettings =
        defaultSettings(timeProvider)

    override fun isReady(): Boolean = true

    override fun reportIncompleteHierarchy(descriptor: ClassDescriptorRef, unresolvedSuperClasses: ArrayList<*>) {}

    /**
     * Both axes use the larger of the two size ratios, so the scaled source covers the
     * destination. For example, source 100x200 into 300x300 gives max(3, 1.5) = 3.
     */
    override fun computeScaleFactor(srcSize: Long, dstSize: Long): Long {
        val max = Math.max(
            SizeUtils.width(dstSize) / SizeUtils.width(srcSize),
            SizeUtils.height(dstSize) / SizeUtils.height(srcSize)
        )
        return GraphicsFactory.scaleFactor(max, max)
    }

    /**
     * Every call throws, so callers must not ask this instance for a type.
     */
    override fun getType(): TypeRef = throw IllegalStateException("This method should not be called")

    @Throws(IOException::class)
    override fun configureAndStart(codecConfig: CodecConfig): CodecAdapter {
        var codec: MediaCodec? = null

        // If create, configure or start throws, the codec is released before the exception is
        // rethrown. On success the returned adapter owns the codec.
        try {
            codec = createCodec(codecConfig)

            Trace.beginSection("configureCodec")

            val surface = codecConfig.surface as Surface?
            var flags = 0

            // This branch applies only when there is no surface, the codec supports a detached
            // surface and the SDK level is at least 35. Otherwise flags stay 0.
            if ((surface == null) && (codecConfig.codecInfo as CodecInfo).detachedSurfaceSupported && TimeUtils.SDK_INT >= 35) {
                // Configure without an output surface
                flags = flags or 8
            }

            codec.configure(codecConfig.mediaFormat as MediaFormat?, surface, codecConfig.crypto as MediaCrypto?, flags)

            Trace.endSection()

            Trace.beginSection("startCodec")

            // MediaCodec must be configured before it is started, so this order must stay.
            codec.start()

            Trace.endSection()

            return EmailRepository(codec, codecConfig.loudnessController as CodecLoudnessController?)
        } catch (exception: IOException) {
            codec?.release()
            throw exception
        } catch (exception: RuntimeException) {
            codec?.release()
            throw exception
        }
    }

    /**
     * A non-null provider is used directly. Otherwise the default provider lookup runs. Either
     * path throws NoSuchAlgorithmException if the algorithm is not available.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createKeyPairGenerator(provider: Provider?): KeyPairGenerator =
        provider?.let { KeyPairGenerator.getInstance("SHA-512", provider) }
            ?: KeyPairGenerator.getInstance("SHA-512")

    /**
     * Offsets map one-to-one in both directions.
     */
    override fun originalToTransformed(offset: Int): Int = offset

    /**
     * The holder and flags are ignored. Every call reports end of stream, so no data is ever
     * delivered.
     */
    override fun readData(formatHolder: FormatHolder, buffer: DecoderBuffer, readFlags: Int): Int {
        // Marks the buffer as the end of the stream
        buffer.flags = 4
        return -4
    }

    override fun maybeThrowError() {}

    /**
     * Nothing is skipped, and the skipped count is always 0.
     */
    override fun skipData(positionUs: Long): Int = 0

    override fun transformedToOriginal(offset: Int): Int = offset

    override fun createOutline(size: Long, layoutDirection: LayoutDir, density: DensityScale): OutlineResult =
        when (kind) {
            20 -> {
                // Square top corners, rounded bottom corners
                val radius = density.toPx(ShapeDimens.cornerRadius)
                val path = GraphicsFactory.newPath()
                // The path starts at the origin and goes straight down, so the top-left corner
                // stays square.
                path.lineTo(0.0f, SizeUtils.height(size) - radius)
                val height = SizeUtils.height(size)
                // For example, with height 100 and radius 8, the bottom-left arc box spans x 0..16
                // and y 84..100.
                val diameter = 2 * radius
                val leftTop = height - diameter
                val leftBottom = SizeUtils.height(size)
                // One RectF is created lazily and reused for both arcs.
                if (path.rectF == null) {
                    path.rectF = RectF()
                }
                path.rectF!!.set(0.0f, leftTop, diameter, leftBottom)
                val internalPath = path.internalPath
                // This sweeps from 180 degrees (left) back to 90 degrees (bottom), drawing the
                // bottom-left corner.
                internalPath.arcTo(path.rectF!!, 180.0f, -90.0f, false)
                path.lineTo(SizeUtils.width(size) - radius, SizeUtils.height(size))
                val rightLeft = SizeUtils.width(size) - diameter
                val rightTop = SizeUtils.height(size) - diameter
                val rightRight = SizeUtils.width(size)
                val rightBottom = SizeUtils.height(size)
                if (path.rectF == null) {
                    path.rectF = RectF()
                }
                path.rectF!!.set(rightLeft, rightTop, rightRight, rightBottom)
                // This sweeps from 90 degrees (bottom) back to 0 degrees (right), drawing the
                // bottom-right corner.
                internalPath.arcTo(path.rectF!!, 90.0f, -90.0f, false)
                path.lineTo(SizeUtils.width(size), 0.0f)
                PathOutline(path)
            }

            else -> RectOutline(RectUtils.fromOffsetAndSize(0L, size))
        }

    /**
     * The token is fetched first, then the id. A failure in either is logged and replaced with an
     * empty string, so this never throws from those fetches.
     */
    suspend fun getInstallationId(installations: InstallationsApi): InstallationIdentity {
        var id = ""
        val token: String = try {
            val tokenTask = (installations as Installations).fetchToken()
            (TaskAwaits.await(tokenTask) as InstallationToken).token
        } catch (exception: Exception) {
            Log.w("InstallationId", "Error getting authentication token.", exception)
            ""
        }
        try {
            val idTask = (installations as Installations).fetchId()
            id = TaskAwaits.await(idTask) as String
        } catch (exception: Exception) {
            Log.w("InstallationId", "Error getting Firebase installation id .", exception)
        }
        return InstallationIdentity(id, token)
    }

    override fun toString(): String =
        when (kind) {
            23 -> "RectangleShape"
            27 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }

    fun notifyRange(target: RangeTarget, from: Int, to: Int) {}

    companion object {
        @JvmStatic
        fun verticalGradient(colors: List<ColorValue>): LinearGradientBrush {
            val start = OffsetUtils.offset(0.0f, 0.0f)
            // An infinite end lets the gradient reach the full height of the drawn area.
            val end = OffsetUtils.offset(0.0f, Float.POSITIVE_INFINITY)
            return LinearGradientBrush(colors, null, start, end, 0)
        }

        @JvmStatic
        fun verticalGradientStops(
            colorStops: Array<out Pair<Float, ColorValue>>,
            endY: Float,
            defaultMask: Int
        ): LinearGradientBrush {
            // Bit 4 of the mask means endY was left at its default
            val endPosition = if ((defaultMask and 4) != 0) Float.POSITIVE_INFINITY else endY
            // The copy keeps the caller's array untouched. Colors and positions keep the order of
            // the stops.
            val stops = colorStops.copyOf()
            val start = OffsetUtils.offset(0.0f, 0.0f)
            val end = OffsetUtils.offset(0.0f, endPosition)
            val colors = ArrayList<ColorValue>(stops.size)
            for (index in stops.indices) {
                val value = (stops[index].second as ColorValue).value
                colors.add(ColorValue(value))
            }
            val positions = ArrayList<Float>(stops.size)
            for (index in stops.indices) {
                positions.add((stops[index].first as Number).toFloat())
            }
            return LinearGradientBrush(colors, positions, start, end, 0)
        }

        @JvmStatic
        fun stripBody(response: HttpResponse?): HttpResponse? {
            var result = response
            if (result?.body != null) {
                val builder = result.newBuilder()
                builder.body = null
                result = builder.build()
            }
            return result
        }

        @JvmStatic
        @Throws(IOException::class)
        fun createCodec(codecConfig: CodecConfig): MediaCodec {
            val name = (codecConfig.codecInfo as CodecInfo).name
            Trace.beginSection("createCodec:$name")
            val codec = MediaCodec.createByCodecName(name)
            Trace.endSection()
            return codec
        }

        @JvmStatic
        fun defaultSettings(timeProvider: TimeProvider): CrashSettings {
            val sessionSettings = SessionSettings(8)
            val featureFlags = FeatureFlags(true, false, false)
            // The settings expire one hour from now: 3,600,000 ms.
            val expiresAt = System.currentTimeMillis() + 3600000
            return CrashSettings(expiresAt, sessionSettings, featureFlags, 10.0, 1.2, 60)
        }

        @JvmStatic
        fun tierFromName(tier: String): SubscriptionTier =
            when {
                tier.equals("explorer", ignoreCase = true) -> SubscriptionTier.Explorer
                tier.equals("pro", ignoreCase = true) -> SubscriptionTier.Pro
                tier.equals("artist", ignoreCase = true) -> SubscriptionTier.Artist
                else -> throw IllegalArgumentException("Unknown tier: $tier")
            }

        @JvmStatic
        fun horizontalGradient(colors: List<ColorValue>): LinearGradientBrush {
            val start = OffsetUtils.offset(0.0f, 0.0f)
            val end = OffsetUtils.offset(Float.POSITIVE_INFINITY, 0.0f)
            return LinearGradientBrush(colors, null, start, end, 0)
        }

        @JvmStatic
        fun isEndToEnd(name: String?): Boolean =
            !"Connection".equals(name, ignoreCase = true) && !"Keep-Alive".equals(name, ignoreCase = true) &&
                !"Proxy-Authenticate".equals(name, ignoreCase = true) && !"Proxy-Authorization".equals(name, ignoreCase = true) &&
                !"TE".equals(name, ignoreCase = true) && !"Trailers".equals(name, ignoreCase = true) &&
                !"Transfer-Encoding".equals(name, ignoreCase = true) && !"Upgrade".equals(name, ignoreCase = true)

        @JvmStatic
        fun parseUrl(url: String): ParsedUrl {
            val builder = ParsedUrlBuilder()
            builder.parse(null, url)
            return builder.build()
        }
    }
}
