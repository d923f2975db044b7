/*
 * Copies an AnnotatedString to the system clipboard as a plain-text clip, and keeps its span
 * styles when it has any. For each style range, SpanStyleEncoder writes tagged attribute values
 * into a fresh Parcel. The Parcel is marshalled, Base64-encoded and attached to a SpannableString
 * as an Annotation span over that range. Text without styles is copied as is. The clipboard
 * service is looked up once, at construction, and reused for every copy.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Parcel
import android.text.Annotation
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.util.Base64

class ClipboardWriter(context: Context) : TextClipboard {
    private val clipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun setClipboardText(annotatedString: AnnotatedString) {
        // Spans are built only for styled text; otherwise the original text goes to the clipboard
        // unchanged.
        val spanned =
                if (annotatedString.spanStyles().isNotEmpty()) {
                    val text = SpannableString(annotatedString.text)
                    val encoder = SpanStyleEncoder(23, false)
                    // A parcel has to exist before the loop, because each pass recycles the
                    // current parcel before it obtains a new one.
                    encoder.parcel = Parcel.obtain()
                    val ranges = annotatedString.spanStyles()
                    for (i in 0 until ranges.size) {
                        val range = ranges[i] as StyleRange
                        val style = range.item as SpanStyle
                        (encoder.parcel as Parcel).recycle()
                        encoder.parcel = Parcel.obtain()

                        // Each present attribute is written as a tag byte followed by its value.
                        val color = style.textForegroundStyle.color()
                        // Attributes are checked in fixed tag order, 1 to 12, and unset ones
                        // (Unspecified or null) write nothing; a style with only a font size
                        // yields tag 2 followed by its encoded unit.
                        if (!Color.isEqual(color, Color.Unspecified)) {
                            encoder.encodeByte(1)
                            (encoder.parcel as Parcel).writeLong(style.textForegroundStyle.color())
                        }
                        val fontSize = style.fontSize
                        if (!TextUnit.isEqual(fontSize, TextUnit.Unspecified)) {
                            encoder.encodeByte(2)
                            encoder.encodeTextUnit(fontSize)
                        }
                        val fontWeight = style.fontWeight
                        if (fontWeight != null) {
                            encoder.encodeByte(3)
                            (encoder.parcel as Parcel).writeInt(fontWeight.weight)
                        }
                        val fontStyle = style.fontStyle
                        if (fontStyle != null) {
                            encoder.encodeByte(4)
                            val value = fontStyle.value
                            // Only a value equal to 1 (and not 0) writes 1; 0 and any other value
                            // write 0, so a value of 2 is stored as 0.
                            encoder.encodeByte(
                                    (if (FontStyle.isEqual(value, 0) || !FontStyle.isEqual(value, 1)) 0 else 1).toByte()
                            )
                        }
                        val fontSynthesis = style.fontSynthesis
                        if (fontSynthesis != null) {
                            encoder.encodeByte(5)
                            val value = fontSynthesis.value
                            // Values 0 through 3 are stored as themselves; any other value falls
                            // back to 0.
                            val synthesis =
                                    when {
                                        FontSynthesis.isEqual(value, 0) -> 0
                                        FontSynthesis.isEqual(value, 1) -> 1
                                        FontSynthesis.isEqual(value, 2) -> 2
                                        FontSynthesis.isEqual(value, 3) -> 3
                                        else -> 0
                                    }
                            encoder.encodeByte(synthesis.toByte())
                        }
                        val fontFeatureSettings = style.fontFeatureSettings
                        if (fontFeatureSettings != null) {
                            encoder.encodeByte(6)
                            (encoder.parcel as Parcel).writeString(fontFeatureSettings)
                        }
                        val letterSpacing = style.letterSpacing
                        if (!TextUnit.isEqual(letterSpacing, TextUnit.Unspecified)) {
                            encoder.encodeByte(7)
                            encoder.encodeTextUnit(letterSpacing)
                        }
                        val baselineShift = style.baselineShift
                        if (baselineShift != null) {
                            encoder.encodeByte(8)
                            encoder.encodeFloat(baselineShift.multiplier)
                        }
                        val textGeometricTransform = style.textGeometricTransform
                        if (textGeometricTransform != null) {
                            encoder.encodeByte(9)
                            // Two floats, in this order: scaleX, then skewX.
                            encoder.encodeFloat(textGeometricTransform.scaleX)
                            encoder.encodeFloat(textGeometricTransform.skewX)
                        }
                        val background = style.background
                        if (!Color.isEqual(background, Color.Unspecified)) {
                            encoder.encodeByte(10)
                            (encoder.parcel as Parcel).writeLong(background)
                        }
                        val textDecoration = style.textDecoration
                        if (textDecoration != null) {
                            encoder.encodeByte(11)
                            (encoder.parcel as Parcel).writeInt(textDecoration.mask)
                        }
                        val shadow = style.shadow
                        if (shadow != null) {
                            // A shadow is stored as its color long, then the offset's x and y,
                            // then the blur radius.
                            encoder.encodeByte(12)
                            (encoder.parcel as Parcel).writeLong(shadow.color)
                            val offset = shadow.offset
                            encoder.encodeFloat(Offset.xOf(offset))
                            encoder.encodeFloat(Offset.yOf(offset))
                            encoder.encodeFloat(shadow.blurRadius)
                        }

                        // Base64 flag 0 is the default encoding, which wraps lines. The annotation
                        // covers start until end, and SPAN_EXCLUSIVE_EXCLUSIVE stops it from
                        // growing when text is inserted at either edge.
                        text.setSpan(
                                Annotation(
                                        "androidx.compose.text.SpanStyle",
                                        Base64.encodeToString((encoder.parcel as Parcel).marshall(), 0)
                                ),
                                range.start,
                                range.end,
                                SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    text
                } else {
                    annotatedString.text
                }

        // The label is fixed, and the spans travel inside the clip's CharSequence. setPrimaryClip
        // replaces whatever the clipboard held.
        val clip = ClipData.newPlainText("plain text", spanned)
        clipboardManager.setPrimaryClip(clip)
    }
}
