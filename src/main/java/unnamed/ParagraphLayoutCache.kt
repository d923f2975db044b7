/*
 * Caches layout work for one styled text. Intrinsics are rebuilt only when the layout direction
 * changes or they report stale, and intrinsicHeight keeps the height for the last width measured.
 * updateDensity must supply a density before any layout, because building intrinsics needs it. A
 * later density change clears every cached value, so the next call measures afresh.
 */
package unnamed

class ParagraphLayoutCache(
  var text: String,
  var style: TextStyle,
  var fontFamilyResolver: FontResolver,
  var overflow: Int,
  var softWrap: Boolean,
  var maxLines: Int,
  var minLines: Int
) {
  var density: ScreenDensity? = null
  var paragraph: TextParagraph? = null
  var laidOut: Boolean = false
  var lineState: LineState? = null
  var paragraphIntrinsics: TextIntrinsics? = null
  var lastLayoutDirection: LayoutDirection? = null

  /**
   * Holds the density and font scale of the last density set; updateDensity compares against it to
   * detect a change.
   */
  var lastDensity: Long = PackedDensity.UNSPECIFIED
  var lastSize: Long = IntSizes.pack(0, 0)
  var lastConstraints: Long = UiUtils.constraintsOf(0, 0, 0, 0)

  // intrinsics
  var cachedWidth: Int = -1
  var cachedHeight: Int = -1

  /**
   * Remembers one width/height pair, with -1 meaning empty. Asking for width 200 twice lays out
   * once; width 300 then lays out again and replaces the pair.
   */
  fun intrinsicHeight(width: Int, layoutDirection: LayoutDirection): Int {
    val cachedWidth = this.cachedWidth
    val cachedHeight = this.cachedHeight
    if (width == cachedWidth && cachedWidth != -1) {
      return cachedHeight
    }

    val height = TextMath.ceilToInt(
      layoutWithConstraints(UiUtils.constraints(0, width, 0, Int.MAX_VALUE), layoutDirection).height()
    )

    this.cachedWidth = width
    this.cachedHeight = height

    return height
  }

  /**
   * Builds a new TextParagraph on each call without caching it; only the intrinsics may be reused.
   */
  fun layoutWithConstraints(constraints: Long, layoutDirection: LayoutDirection): TextParagraph {
    val intrinsics = setLayoutDirection(layoutDirection)
    val finalConstraints = ConstraintUtils.finalConstraints(
      constraints,
      softWrap,
      overflow,
      intrinsics.maxIntrinsicWidth()
    )
    // a single line when ellipsizing without soft wrap, otherwise at least one line
    val lines = if (!softWrap && TextOverflowUtils.matches(overflow, 2)) {
      1
    } else if (maxLines < 1) {
      1
    } else {
      maxLines
    }
    val ellipsis = TextOverflowUtils.matches(overflow, 2)
    return TextParagraph(intrinsics as PlatformParagraphIntrinsics, lines, ellipsis, finalConstraints)
  }

  /**
   * The first call only records the density. After that, a null density or a changed packed
   * density or font scale resets all cached layout state.
   */
  fun updateDensity(density: ScreenDensity?) {
    val current = this.density
    val newDensity =
      if (density != null) {
        PackedDensity.pack(density.density(), density.fontScale())
      } else {
        PackedDensity.UNSPECIFIED
      }

    if (current == null) {
      this.density = density
      lastDensity = newDensity
      return
    }

    if (density == null || lastDensity != newDensity) {
      this.density = density
      lastDensity = newDensity
      paragraph = null
      paragraphIntrinsics = null
      lastLayoutDirection = null
      cachedWidth = -1
      cachedHeight = -1
      lastConstraints = UiUtils.constraintsOf(0, 0, 0, 0)
      lastSize = IntSizes.pack(0, 0)
      laidOut = false
    }
  }

  /**
   * Keeps the cached intrinsics unless none exist, the direction is a different instance, or they
   * report stale. Rebuilding resolves the style for the direction and passes no placeholders.
   */
  fun setLayoutDirection(layoutDirection: LayoutDirection): TextIntrinsics {
    var intrinsics = paragraphIntrinsics
    if (intrinsics == null || layoutDirection !== lastLayoutDirection || intrinsics.isStale()) {
      lastLayoutDirection = layoutDirection
      val text = this.text
      val resolvedStyle = TextStyleUtils.resolve(style, layoutDirection)
      // Throws NullPointerException if updateDensity has not yet supplied a density.
      val density = this.density!!
      val fontFamilyResolver = this.fontFamilyResolver
      val placeholders = emptyList<Nothing>()
      intrinsics = PlatformParagraphIntrinsics(
        text,
        resolvedStyle,
        placeholders,
        placeholders,
        fontFamilyResolver,
        density
      )
    }
    paragraphIntrinsics = intrinsics
    return intrinsics
  }

  override fun toString(): String {
    val lastDensity = lastDensity
    // lastDensity holds density in its high 32 bits and font scale in its low 32 bits, each stored
    // as float bits.
    return "ParagraphLayoutCache(paragraph=${
      if (paragraph != null) "<paragraph>" else "null"
    }, lastDensity=${
      "InlineDensity(density=" + Float.fromBits((lastDensity shr 32).toInt()) +
          ", fontScale=" + Float.fromBits((lastDensity and 0xffffffffL).toInt()) + ")"
    })"
  }
}
