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

/** From MiscUtils.kt. */
object MiscUtilsSerializationPieces {
    fun checkSealedDiscriminatorConflict(
        fromSerializer: zu3<*>,
        serializer: zu3<*>,
        discriminator: String
    ) {
        if (fromSerializer is fq6<*>) {
            // A property with the same name as the discriminator key would collide with it in the
            // same JSON object.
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
        when (kind) {
            is mw6 -> error("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            is dw5 -> error("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead")
            is zs5 -> error("Actual serializer for polymorphic cannot be polymorphic itself")
            else -> {}
        }
    }

    fun getClassDiscriminator(json: ol3, objectDescriptor: iw6): String {
        // The first zl3 annotation wins; without one, the value from the Json configuration is
        // used.
        objectDescriptor.annotations.forEach { annotation ->
            if (annotation is zl3) return annotation.discriminator
        }
        return json.a.j
    }

    fun decodePolymorphic(decoder: fm3, deserializer: zu3<*>): Any? {
        if (deserializer is fq6<*> && !decoder.n().a.i) {
            val discriminator = getClassDiscriminator(decoder.n(), deserializer.descriptor)
            val newObject = decoder.p()
            val deserializedDescriptor = deserializer.descriptor
            // The whole element is read first; anything other than an an3 object is rejected.
            if (newObject !is an3) {
                throw og6.i(
                    -1,
                    "Expected ${kb6.a.b(an3::class.java)} as the serialized body of ${deserializedDescriptor.b()}, but had ${kb6.a.b(newObject.javaClass)}"
                )
            }
            // If the key is missing, or its primitive is an xm3, the type is null and is passed on
            // as null.
            val type = (newObject[discriminator] as jm3?)?.let {
                val primitive = km3.h(it)
                if (primitive !is xm3) primitive.d() else null
            }
            val actualSerializer = try {
                a65.v(deserializer, decoder, type)
            } catch (e: ow6) {
                throw og6.j(-1, e.message!!, newObject.toString())
            }
            val jsonDecoder = kn3(decoder.n(), newObject, discriminator, actualSerializer.descriptor)
            // Recursion continues until the resolved serializer is no longer an fq6.
            return decodePolymorphic(jsonDecoder, actualSerializer)
        }
        return deserializer.deserialize(decoder)
    }
}

/** From AudioComposeUtils.kt. */
object AudioComposeUtilsSerializationPieces {
        @JvmStatic
        fun encodeToWriter(json: JsonFormat, writer: JsonWriter, serializer: SerializerRef, event: PaywallStoredEvent?) {
            val mode = EncoderMode.OBJ
            // One cache slot per encoder mode, all empty at the start.
            val encoderCache = arrayOfNulls<StructureEncoder>(EncoderMode.entries.size)
            // Pretty printing selects a composer that writes indentation.
            val textComposer: JsonTextComposer = if (json.configuration.prettyPrint) PrettyJsonComposer(writer, json) else JsonTextComposer(writer)
            JsonStreamEncoder(textComposer, json, mode, encoderCache).encodeSerializableValue(serializer, event)
        }
}
