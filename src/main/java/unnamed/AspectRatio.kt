package unnamed

/**
 * The aspect ratios a creation can take; [label] is the "w:h" text the API and the screens use.
 */
enum class AspectRatio(val label: String, val ratio: Double) {
    HorizontalWideAngle("16:9", 16.0 / 9.0),
    Landscape("4:3", 4.0 / 3.0),
    Square("1:1", 1.0),
    Portrait("3:4", 3.0 / 4.0),
    VerticalWideAngle("9:16", 9.0 / 16.0);

    fun ratio(): Float = ratio.toFloat()

    fun label(): String = label

    fun apiValue(): String = label

    companion object {
        fun getAll(): List<AspectRatio> = entries
    }
}

/** Image sides in pixels. */
@JvmInline
value class ImageWidth(val value: Int)

@JvmInline
value class ImageHeight(val value: Int)
