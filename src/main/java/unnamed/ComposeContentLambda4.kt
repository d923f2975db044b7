/*
 * Supplies sixteen small composable bodies behind a single three-argument invoke, choosing one by
 * the index given at construction and reading its captured value from field. Callers pass the
 * receiver scope first, the Composer second and the change-flag integer third, though some
 * branches ignore the scope or the flags. Most branches check the flags and, when the composer
 * reports it is skipping, jump to the group end instead of emitting content. Branch 4 is the only
 * one that returns a value: it builds a modifier whose drawing is done by another instance of this
 * class, with branch 3's code as its intended body. Every other branch returns Unit after emitting
 * UI or drawing.
 */
package unnamed

import android.graphics.PorterDuffColorFilter
import android.os.Build

/**
 * Each instance holds one branch selector and one captured value, so the same class can serve many
 * call sites that differ only in index and payload.
 */
class ComposeContentLambda4(
    @JvmField val index: Int,
    @JvmField val field: Any?,
) : ComposableFunction3 {
    /**
     * The meaning and type of each receiver depends on the branch; each cast below fails with
     * ClassCastException if a call site passes the wrong type for its index.
     */
    override operator fun invoke(
        receiver: Any?,
        receiver2: Any?,
        receiver3: Any?,
    ): Any? {
        // Sentinel returned by rememberedValue when nothing has been stored yet in the current
        // slot; comparing by identity against it means a stored value that merely equals it is
        // never mistaken for emptiness.
        val empty = Composers.EMPTY
        val modifier = EmptyModifier.INSTANCE
        return when (index) {
            0 -> {
                val composer = receiver2 as Composer
                PrimaryPane.content(field as PaneController, null, composer, 0)
                Unit
            }

            1 -> {
                val scope = receiver as RowLayoutScope
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                // When the caller left bits 1 and 2 of the flags clear, they are filled in here: 2
                // if the scope is unchanged since the last composition, 4 if it changed.
                val dirty = if ((flags and 6) == 0) flags or (if (!composer.changed(scope)) 2 else 4) else flags
                // Skipping needs bit 1 set (scope unchanged), bit 16 set and bit 0 clear, plus the
                // composer's own consent; for example dirty 18 with a skipping composer reuses the
                // previous output, while dirty 20 (scope changed) always recomposes.
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val summary = field as SelectionSummary
                    val items = summary.items
                    // The group brackets the remembered label so its slot stays at a stable
                    // position in the composition.
                    composer.startGroup(1434758605)
                    val itemsChanged = composer.changed(items)
                    var label = composer.rememberedValue()
                    // The label is rebuilt only when items changed or nothing was remembered yet;
                    // items ["a", "b"] give "a, b", and an empty list gives an empty string.
                    if (itemsChanged || label === empty) {
                        label = (summary.items as Iterable<*>).joinToString(", ")
                        composer.updateRememberedValue(label)
                    }
                    val text = label as String
                    composer.endGroup(false)
                    // The text takes three quarters of the row's weight after 16 of start padding
                    // and uses the theme's secondary text color.
                    Texts.text(
                        text,
                        scope.weight(
                            androidx.compose.foundation.layout.a.o(EmptyModifier.INSTANCE, 16f, 0f, 0f, 0f, 14),
                            0.75f,
                            true,
                        ),
                        (composer.consume(ThemeLocals.colors) as ColorPalette).textSecondary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignment(6),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        130552,
                    )
                }
                Unit
            }

            2 -> {
                val composer = receiver2 as Composer
                SecondaryPane.content(field as PaneController, null, composer, 0)
                Unit
            }

            3 -> {
                val scope = receiver as DrawingScope
                val thumbColor = (receiver2 as PackedColor).value
                val trackColor = (receiver3 as PackedColor).value
                val layoutInfo = (field as ListState).layoutInfo()
                // Viewport length minus 24 units of inset on each side gives the space the
                // scrollbar spans.
                val viewportLength = (layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset).toFloat()
                val available = viewportLength - scope.toPx(24f) * 2f
                val items = layoutInfo.visibleItems as List<*>
                // Sums the sizes of the visible items only; items outside the viewport are
                // estimated later from their average.
                var totalSize = 0
                for (position in 0 until items.size) {
                    totalSize += (items[position] as ListItemInfo).size
                }
                val totalCount = layoutInfo.totalItemsCount
                // Only draw a scrollbar when the content does not fit the viewport.
                if (items.size < totalCount || totalSize > available) {
                    // With no visible items the average is zero, which makes contentLength zero
                    // too.
                    val averageSize = if (items.isEmpty()) 0.0f else totalSize.toFloat() / items.size
                    val contentLength = totalCount * averageSize
                    val trackLength = SizeMath.width(scope.size()) - scope.toPx(24f) * 2f
                    // Thumb length is the visible share of the estimated content scaled to the
                    // track; with toPx(24f) = 48, viewport 1000, ten visible items of 100, 50
                    // items in total and width 1096, available is 904, contentLength 5000,
                    // trackLength 1000 and the thumb is 180.8 long.
                    val thumbLength = available / contentLength * trackLength
                    var thumbOffset = 0.0f
                    if (!items.isEmpty()) {
                        val firstItem = items.first() as ListItemInfo
                        // Thumb position is the estimated scroll offset scaled to the track;
                        // continuing the example with the first visible item at index 5 and offset
                        // -30, (500 + 30) / 5000 * 1000 gives 106.
                        thumbOffset = (averageSize * firstItem.index - firstItem.offset) / contentLength * trackLength
                    }
                    // Bar thickness; both bars sit along the bottom edge of the draw area, inset
                    // by 24 units.
                    val thickness = scope.toPx(6f)
                    val trackWidth = SizeMath.width(scope.size()) - scope.toPx(24f) * 2f
                    val thumbX = scope.toPx(24f) + thumbOffset
                    val thumbY = SizeMath.height(scope.size()) - thickness
                    val thumbTopLeft = OffsetBuilder.offset(thumbX, scope.toPx(24f) + thumbY)
                    val thumbSize = SizeBuilder.size(thumbLength, thickness)
                    val trackX = scope.toPx(24f)
                    val trackY = SizeMath.height(scope.size()) - thickness
                    val trackTopLeft = OffsetBuilder.offset(trackX, scope.toPx(24f) + trackY)
                    // The track reuses the thumb's height so both bars are equally thick.
                    val trackSize = SizeBuilder.size(trackWidth, SizeMath.height(thumbSize))
                    val radius = thickness / 2.0f
                    // The track is drawn first so the thumb, drawn next, paints over it.
                    DrawingScope.drawRoundRect(
                        scope,
                        trackColor,
                        trackTopLeft,
                        trackSize,
                        CornerRadii.of(radius, radius),
                        null,
                        240,
                    )
                    DrawingScope.drawRoundRect(
                        scope,
                        thumbColor,
                        thumbTopLeft,
                        thumbSize,
                        CornerRadii.of(radius, radius),
                        null,
                        240,
                    )
                }
                Unit
            }

            4 -> {
                val composer = receiver2 as Composer
                composer.startGroup(364613424)
                composer.startGroup(-318620133)
                // The event flow is created once and then reused on every recomposition through
                // the remembered slot.
                var events = composer.rememberedValue()
                if (events === empty) {
                    events = SharedFlows.create(0, 1, OverflowStrategy.DROP_OLDEST, 1)
                    composer.updateRememberedValue(events)
                }
                val flow = events as MutableEventFlow
                composer.endGroup(false)
                composer.startGroup(-318613770)
                // The scroll connection is rebuilt whenever the flow instance or the orientation
                // reports a change, so it always wraps the current flow.
                val connectionChanged = composer.changed(Orientation.Horizontal) or composer.changed(flow)
                var connection = composer.rememberedValue()
                if (connectionChanged || connection === empty) {
                    connection = ScrollbarScrollConnection(flow)
                    composer.updateRememberedValue(connection)
                }
                val scrollConnection = connection as ScrollbarScrollConnection
                composer.endGroup(false)
                val colors = ThemeLocals.colors
                val thumbColor = (composer.consume(colors) as ColorPalette).textSecondary
                val trackColor = (composer.consume(colors) as ColorPalette).divider
                val scrollModifier = androidx.compose.ui.input.nestedscroll.a.a(modifier, scrollConnection, null)
                composer.startGroup(-318582197)
                // The captured field is another instance of this class, used as the draw callback
                // for the scrollbar.
                val drawScrollbar = field as ComposeContentLambda4
                // The drawer is recreated if the draw callback or either color changes; otherwise
                // the remembered one is reused so the modifier keeps the same callback identity.
                val drawChanged = composer.changed(drawScrollbar) or
                    composer.changedLong(thumbColor) or
                    composer.changedLong(trackColor)
                var drawer = composer.rememberedValue()
                if (drawChanged || drawer === empty) {
                    drawer = ScrollbarDrawer(drawScrollbar, thumbColor, trackColor)
                    composer.updateRememberedValue(drawer)
                }
                @Suppress("UNCHECKED_CAST")
                val function = drawer as Function1<Any?, Unit>
                composer.endGroup(false)
                // Chains the drawing modifier onto the nested-scroll modifier; this combined
                // modifier is the branch's return value rather than Unit.
                val result = androidx.compose.ui.draw.a.c(scrollModifier, function)
                composer.endGroup(false)
                result
            }

            5 -> {
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                // Branches without a scope receiver skip only when bit 16 is set and bit 0 is
                // clear in the flags and the composer is skipping.
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Icons.button(
                        Icons.painter(2131231059, composer, 6),
                        field as ClickAction,
                        null,
                        false,
                        null,
                        true,
                        composer,
                        196608,
                        28,
                    )
                }
                Unit
            }

            6 -> {
                val scope = receiver as LoaderScope
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if (!composer.changed(scope)) 2 else 4) else flags
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Shows the image loaded from the preview source's data with no content
                    // description.
                    val imageModifier = androidx.compose.foundation.layout.b.a.b()
                    Images.image(
                        Painters.fromBitmap(BitmapLoader.load((field as PreviewSource).data, composer), composer, 0),
                        null,
                        imageModifier,
                        null,
                        ContentScales.standard,
                        0f,
                        null,
                        composer,
                        24624,
                        104,
                    )
                }
                Unit
            }

            7 -> {
                val scope = receiver as BoxLayoutScope
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if (!composer.changed(scope)) 2 else 4) else flags
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val status = (field as ProfileState).status
                    // A spinner centered in the box appears only while the profile status is a
                    // LoadingStatus; any other status, including null, shows nothing.
                    if (status != null && status is LoadingStatus) {
                        ProgressIndicators.circular(
                            scope.align(modifier, Alignments.center),
                            (composer.consume(ThemeLocals.colors) as ColorPalette).textSecondary,
                            0f,
                            0L,
                            0,
                            composer,
                            0,
                            28,
                        )
                    }
                }
                Unit
            }

            8 -> {
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = Icons.painter(2131231012, composer, 6)
                    val iconModifier = androidx.compose.foundation.layout.c.j(modifier, 144f)
                    val colors = ThemeLocals.colors
                    val tint = (composer.consume(colors) as ColorPalette).textSecondary
                    // Shows a tinted icon, then a title and a body paragraph, separated by spacers
                    // of 40 and 16.
                    Images.icon(
                        icon,
                        "inbox icon",
                        iconModifier,
                        null,
                        TintColorFilter(
                            tint,
                            5,
                            if (Build.VERSION.SDK_INT >= 29) {
                                // From API level 29 the tint filter is built through the
                                // blend-mode factory; older levels fall back to a
                                // PorterDuffColorFilter with the converted ARGB color.
                                BlendFilterFactory.INSTANCE.create(tint, 5)
                            } else {
                                PorterDuffColorFilter(ColorConversions.toArgb(tint), BlendModes.toPorterDuffMode(5))
                            },
                        ),
                        composer,
                        432,
                        56,
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 40f))
                    val title = StringResources.get(2131886709, composer)
                    val typography = ThemeLocals.typography
                    val titleStyle = (composer.consume(typography) as TypeScale).titleStyle
                    Texts.text(
                        title,
                        null,
                        (composer.consume(colors) as ColorPalette).textPrimary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer,
                        0,
                        0,
                        65018,
                    )
                    Spacers.spacer(composer, androidx.compose.foundation.layout.c.d(modifier, 16f))
                    composer.startGroup(1412982592)
                    val message = field as InboxMessage
                    // Builds the body as annotated text: a resource string, a space, then the
                    // message detail in the emphasized font weight.
                    val builder = AnnotatedTextBuilder()
                    builder.append(StringResources.get(2131886708, composer))
                    builder.append(" ")
                    // pushStyle returns the index that must be passed to pop to close this style
                    // span.
                    val styleIndex = builder.pushStyle(
                        TextSpanStyle(
                            0L,
                            0L,
                            FontWeights.emphasized,
                            null,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            65531,
                        ),
                    )
                    // Popping in finally closes the style span even if appending the detail
                    // throws, so the builder is never left with an open style.
                    try {
                        builder.append(message.detail)
                    } finally {
                        builder.pop(styleIndex)
                    }
                    val annotated = builder.build()
                    composer.endGroup(false)
                    val bodyStyle = (composer.consume(typography) as TypeScale).bodyStyle
                    Texts.annotatedText(
                        annotated,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignment(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        bodyStyle,
                        composer,
                        0,
                        0,
                        130558,
                    )
                }
                Unit
            }

            9 -> {
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Icons.button(
                        Icons.painter(2131231059, composer, 6),
                        field as ClickAction,
                        null,
                        false,
                        null,
                        true,
                        composer,
                        196608,
                        28,
                    )
                }
                Unit
            }

            10 -> {
                val scope = receiver as RowLayoutScope
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                val dirty = if ((flags and 6) == 0) flags or (if (!composer.changed(scope)) 2 else 4) else flags
                if ((dirty and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val textModifier = scope
                        .weight(
                            androidx.compose.foundation.layout.a.o(EmptyModifier.INSTANCE, 16f, 0f, 0f, 0f, 14),
                            1f,
                            true,
                        )
                    val option = field as VideoOption?
                    val optionLabel = option?.label
                    composer.startGroup(-1466624464)
                    // Falls back to a resource string when there is no option or the option has no
                    // label; the group keeps the slot structure the same on either path.
                    val text = optionLabel ?: StringResources.get(2131886149, composer)
                    composer.endGroup(false)
                    Texts.text(
                        text,
                        textModifier,
                        (composer.consume(ThemeLocals.colors) as ColorPalette).textSecondary,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignment(6),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        130552,
                    )
                }
                Unit
            }

            11 -> {
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // A null captured function renders nothing, and a non-null one is invoked with
                    // the composer and zero flags.
                    @Suppress("UNCHECKED_CAST")
                    val function = field as Function2<Any?, Any?, Any?>?
                    function?.invoke(composer, 0)
                }
                Unit
            }

            12 -> {
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    Icons.button(
                        Icons.painter(2131231059, composer, 6),
                        field as ClickAction,
                        null,
                        false,
                        null,
                        true,
                        composer,
                        196608,
                        28,
                    )
                }
                Unit
            }

            13 -> {
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val status = field as ContentStatus
                    // The checks run in order, so loading wins over error and error wins over
                    // empty; each branch has its own group key so switching states replaces the
                    // content instead of reusing it.
                    if (status.loading) {
                        composer.startGroup(-690068230)
                        LoadingContent.show(androidx.compose.foundation.layout.c.c, composer, 6)
                        composer.endGroup(false)
                    } else if (status.error) {
                        composer.startGroup(-690064233)
                        ErrorContent.show(androidx.compose.foundation.layout.c.c, composer, 6)
                        composer.endGroup(false)
                    } else if (status.empty) {
                        composer.startGroup(-690061134)
                        EmptyContent.show(androidx.compose.foundation.layout.c.c, null, composer, 6, 2)
                        composer.endGroup(false)
                    } else {
                        // When no state applies, an empty group is still emitted so the slot
                        // layout matches across recompositions.
                        composer.startGroup(83005188)
                        composer.endGroup(false)
                    }
                }
                Unit
            }

            14 -> {
                val composer = receiver2 as Composer
                val flags = (receiver3 as Number).toInt()
                if ((flags and 0x11) == 16 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = Painters.fromBitmap(field as BitmapImage, composer, 0)
                    val scale = ContentScales.standard
                    Images.image(
                        painter,
                        "preview image",
                        androidx.compose.foundation.layout.c.c,
                        null,
                        scale,
                        0f,
                        null,
                        composer,
                        25008,
                        104,
                    )
                }
                Unit
            }

            else -> {
                val sliderState = receiver as SliderState
                val composer = receiver2 as Composer
                var flags = (receiver3 as Number).toInt()
                if ((flags and 6) == 0) {
                    // Bit 8 of the flags selects changedInstance instead of changed for testing
                    // the slider state.
                    val stateChanged = if ((flags and 8) == 0) {
                        composer.changed(sliderState)
                    } else {
                        composer.changedInstance(sliderState)
                    }
                    // Records 4 when the state changed and 2 when it did not, the same encoding
                    // the other scoped branches use.
                    flags = flags or (if (stateChanged) 4 else 2)
                }
                if ((flags and 0x13) == 18 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Bits 1 to 3 of the incoming flags are forwarded to the track, so its own
                    // skip check sees the state's change result computed above.
                    SliderParts.INSTANCE.track(
                        sliderState,
                        androidx.compose.foundation.layout.c.d(modifier, 4f),
                        false,
                        field as SliderColors,
                        null,
                        null,
                        0f,
                        0f,
                        composer,
                        0x6000038 or (flags and 0xe),
                        244,
                    )
                }
                Unit
            }
        }
    }
}
