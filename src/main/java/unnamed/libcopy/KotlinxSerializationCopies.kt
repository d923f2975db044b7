// Library pieces (KotlinxSerialization) moved unchanged out of the app files that held them; nothing calls them.
// This file stays out of the build (build/stays-out.txt).
package unnamed

import androidx.compose.ui.platform.LocalContext
import com.revenuecat.purchases.paywalls.events.PaywallStoredEvent
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.Format
import java.text.NumberFormat
import java.util.AbstractList
import java.util.RandomAccess
import android.content.ContentResolver
import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Build
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.logging.Level
import java.util.logging.Logger
import ai.brarazo.mobile.core.network.dto.GenerateVideoSceneData
import ai.brarazo.mobile.core.network.dto.SceneDataPreviewFrameSettings
import ai.brarazo.mobile.core.preferences.model.StoredVideoSettings
import android.view.View
import java.io.IOException
import java.nio.Buffer
import java.nio.MappedByteBuffer
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

/** From MiscUtils.kt. */
object MiscUtilsSerializationPieces {
    fun checkSealedDiscriminatorConflict(
        fromSerializer: zu3<*>,
        serializer: zu3<*>,
        discriminator: String
    ) {
        // The check runs only when fromSerializer is an fq6: if the set gz7.w gives for the
        // serializer's descriptor contains discriminator, an IllegalStateException naming both
        // descriptors is thrown; otherwise the method returns silently.
        if (fromSerializer is fq6<*>) {
            if (gz7.w(serializer.descriptor).contains(discriminator)) {
                val fromName = fromSerializer.descriptor.b()
                val serializerName = serializer.descriptor.b()
                throw IllegalStateException(
                    "Sealed class '$serializerName' cannot be serialized as base class '$fromName' because" +
                            " it has property name that conflicts with JSON class discriminator '$discriminator'. " +
                            "You can either change class discriminator in JsonConfiguration, " +
                            "rename property with @SerialName annotation or " +
                            "fall back to array polymorphism"
                )
            }
        }
    }

    fun checkPolymorphicKind(kind: ik5) {
        // The kinds mw6, dw5 and zs5 fail through error, which throws IllegalStateException with
        // the shown message; every other kind passes.
        when (kind) {
            is mw6 -> error("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            is dw5 -> error("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            is zs5 -> error("Actual serializer for polymorphic cannot be polymorphic itself")
            else -> {}
        }
    }

    fun getClassDiscriminator(json: ol3, objectDescriptor: iw6): String {
        // The first zl3 annotation on the descriptor decides, returning from the whole function
        // inside forEach; with none, json.a.j is used.
        objectDescriptor.annotations.forEach { annotation ->
            if (annotation is zl3) return annotation.discriminator
        }
        return json.a.j
    }

    fun decodePolymorphic(decoder: fm3, deserializer: zu3<*>): Any? {
        // Discriminator-based decoding applies only to fq6 deserializers while the flag at
        // decoder.n().a.i is false; anything else is handed straight to deserialize.
        if (deserializer is fq6<*> && !decoder.n().a.i) {
            val discriminator = getClassDiscriminator(decoder.n(), deserializer.descriptor)
            val newObject = decoder.p()
            val deserializedDescriptor = deserializer.descriptor
            // The whole body must already be an an3; any other element type fails through og6.i
            // with -1 and both type names.
            if (newObject !is an3) {
                throw og6.i(
                    -1,
                    "Expected ${kb6.a.b(an3::class.java)} as the serialized body of ${deserializedDescriptor.b()}, but had ${kb6.a.b(newObject.javaClass)}"
                )
            }
            // A missing discriminator key gives a null type, as does a primitive that is an xm3;
            // otherwise the primitive's d() text is used.
            val type = (newObject[discriminator] as jm3?)?.let {
                val primitive = km3.h(it)
                if (primitive !is xm3) primitive.d() else null
            }
            // An ow6 from a65.v is rethrown through og6.j with the serialized body's text
            // attached.
            val actualSerializer = try {
                a65.v(deserializer, decoder, type)
            } catch (e: ow6) {
                throw og6.j(-1, e.message!!, newObject.toString())
            }
            // The recursive call reads from a kn3 over the same object and discriminator, so a
            // chosen serializer that is itself an fq6 goes through the lookup again, while any
            // other one ends in deserialize.
            val jsonDecoder = kn3(decoder.n(), newObject, discriminator, actualSerializer.descriptor)
            return decodePolymorphic(jsonDecoder, actualSerializer)
        }
        return deserializer.deserialize(decoder)
    }
}

/** From AudioComposeUtils.kt. */
object AudioComposeUtilsSerializationPieces {
        @JvmStatic
        fun encodeToWriter(json: JsonFormat, writer: JsonWriter, serializer: SerializerRef, event: PaywallStoredEvent?) {
            // Encoding starts in OBJ mode with one null cache slot per EncoderMode entry;
            // prettyPrint picks PrettyJsonComposer, otherwise a plain JsonTextComposer writes to
            // writer.
            val mode = EncoderMode.OBJ
            val encoderCache = arrayOfNulls<StructureEncoder>(EncoderMode.entries.size)
            val textComposer: JsonTextComposer = if (json.configuration.prettyPrint) PrettyJsonComposer(writer, json) else JsonTextComposer(writer)
            JsonStreamEncoder(textComposer, json, mode, encoderCache).encodeSerializableValue(serializer, event)
        }
}

/** From ComposeDecoderUtils.kt. */
object ComposeDecoderUtilsDecoderPieces {
    /**
     * Like B, D, E, g and i, this reader has no value of its own: it calls throwUntypedError, and
     * if an override of that returns normally the NullPointerException below is thrown, so none of
     * these readers ever returns a value.
     */
    override fun A(): String {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun B(): Float {
        throwUntypedError()
        throw NullPointerException()
    }

    /**
     * The indexed readers ignore descriptor and index and forward to the plain readers: C to e, l
     * to E, m to i, o to B, q to v, r to A, t to z, u to g and y to s, so only paths ending in e,
     * s, v or z can yield values here.
     */
    override fun C(descriptor: iw6, index: Int): Long {
        return e()
    }

    override fun D(enumDescriptor: iw6): Int {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun E(): Double {
        throwUntypedError()
        throw NullPointerException()
    }

    /**
     * Throws ow6 with this class in the message; being open, a subclass can replace it, which
     * changes every reader above that calls it.
     */
    open fun throwUntypedError() {
        throw ow6("${this::class} can't retrieve untyped values")
    }

    /**
     * Ending a structure needs no work here.
     */
    override fun a(descriptor: iw6) {
    }

    /**
     * The same decoder serves nested structures, as w does below.
     */
    override fun c(descriptor: iw6): d11 {
        return this
    }

    override fun d(deserializer: zu3): Any? {
        return deserializer.deserialize(this)
    }

    abstract override fun e(): Long

    override fun f(descriptor: aw5, index: Int): ck1 {
        // Looks up the element descriptor at index and passes it to w, which returns this unless
        // overridden.
        return w(descriptor.i(index))
    }

    override fun g(): Boolean {
        throwUntypedError()
        throw NullPointerException()
    }

    // Values are assumed to be present unless overridden.
    override fun h(): Boolean {
        return true
    }

    override fun i(): Char {
        throwUntypedError()
        throw NullPointerException()
    }

    override fun j(descriptor: iw6, index: Int, deserializer: zu3, previousValue: Any?): Any? {
        // The null shortcut needs both a descriptor whose g() is false and h() false; with the
        // default h() of true every call decodes through d, and previousValue is never used.
        return if (!deserializer.descriptor.g() && !h()) {
            null
        } else {
            d(deserializer)
        }
    }

    override fun l(descriptor: aw5, index: Int): Double {
        return E()
    }

    override fun m(descriptor: aw5, index: Int): Char {
        return i()
    }

    override fun o(descriptor: aw5, index: Int): Float {
        return B()
    }

    override fun q(descriptor: aw5, index: Int): Byte {
        return v()
    }

    override fun r(descriptor: iw6, index: Int): String {
        return A()
    }

    abstract override fun s(): Int

    override fun t(descriptor: aw5, index: Int): Short {
        return z()
    }

    override fun u(descriptor: iw6, index: Int): Boolean {
        return g()
    }

    abstract override fun v(): Byte

    override fun w(descriptor: iw6): ck1 {
        return this
    }

    override fun x(descriptor: iw6, index: Int, deserializer: zu3, previousValue: Any?): Any? {
        // Unlike j, this always decodes through d and ignores previousValue.
        return d(deserializer)
    }

    override fun y(descriptor: iw6, index: Int): Int {
        return s()
    }

    abstract override fun z(): Short
}
