/*
 * Runs one of several unrelated bodies, chosen by mode, behind a single two-argument function, and
 * each body casts the three slots to the types it needs. Modes 0, 1 and 5, and the default branch
 * taken by any mode outside 0 to 5, take a composer and a flags value and emit UI. Mode 2 turns a
 * density and constraints into column widths and positions for a vertical grid. Modes 3 and 4 take
 * a float. A slot holding the wrong type for the chosen mode fails with ClassCastException at the
 * cast.
 */
package unnamed

/**
 * Two-argument lambda whose body is chosen by [mode]; the three slots hold
 * the values captured by that body.
 */
class MultiPurposeLambda(
    val slotOne: Any?,
    val slotTwo: Any?,
    val slotThree: Any?,
    val mode: Int
) : k04<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes mode at 1, whose body reads slotOne as j71, slotTwo as kx4 and slotThree as k04; the
     * function argument must be a k04 or this cast throws.
     */
    constructor(j: j71, kx: kx4, function: Function1<*, *>) : this(j, kx, function as k04<*>, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? {
        val modifier = ModifierCompanion.d

        when (mode) {
            0 -> {
                val composer = first as a11
                // When the low two bits of the flags equal 2 and composer.x() returns true,
                // composer.K() is called instead of emitting content; modes 1 and 5 and the
                // default branch repeat the same check.
                if (((second as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val hostView = slotOne as FocusHostView
                    val lambda = slotTwo as ComposableLambdaWrapper
                    val hostState = slotThree as ix0
                    v11.a(hostView, lambda, hostState, composer, 0)
                }
                return Unit
            }
            1 -> {
                val composer = first as a11
                if (((second as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val content = slotThree as k04<*>
                    val host = slotOne as j71
                    val composableLambda = v42.F(1156688164, v71(content as Function1<Any?, Any?>, host), composer)
                    w71.a(host, slotTwo as kx4, composableLambda, composer, 384)
                }
                return Unit
            }
            2 -> {
                // Grid layout calculation
                val density = first as xr1
                val constraints = (second as s51).a
                // An unbounded maximum width cannot be split into columns, so the grid requires
                // its parent to bound it.
                if (s51.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // The direction is fixed to Ltr, so start and end padding are resolved as Ltr
                // whatever the real layout direction is.
                val layoutDirection = u04.Ltr
                val contentPadding = slotOne as ContentPadding
                val startPadding = androidx.compose.foundation.layout.a.f(contentPadding, layoutDirection)
                val endPadding = androidx.compose.foundation.layout.a.e(contentPadding, layoutDirection)
                var itemWidth = s51.h(constraints) - density.Q(endPadding + startPadding)
                val columnArrangement = slotThree as zr
                val spacing = columnArrangement.b()
                val spacingPx = density.Q(spacing)
                val gridCells = slotTwo as q23
                val columnCount = gridCells.a
                // Spacing is subtracted only between columns: width 100, 3 columns and spacing 4
                // leave 92, which gives baseWidth 30 and extraWidth 2.
                val remainingWidth = itemWidth - (columnCount - 1) * spacingPx
                val baseWidth = remainingWidth / columnCount
                val extraWidth = remainingWidth % columnCount
                val itemSizes = ArrayList<Int>(columnCount)
                for (index in 0 until columnCount) {
                    // The first extraWidth columns get one extra pixel so that the sizes add up to
                    // remainingWidth; in the example the sizes are [31, 31, 30].
                    val increment = if (index < extraWidth) 1 else 0
                    itemSizes.add(increment + baseWidth)
                }
                val sizesArray = jt0.j0(itemSizes)
                val positions = IntArray(sizesArray.size)
                // positions starts zeroed and is passed to columnArrangement.K with the total
                // width and the sizes, then returned with the sizes in a34.
                columnArrangement.K(density, itemWidth, sizesArray, layoutDirection, positions)
                return a34(sizesArray, positions)
            }
            3 -> {
                val floatVal = (first as Number).toFloat()
                val state = slotThree as a45
                val yFactor = slotTwo as yq6
                val animRequired = y45(floatVal, yFactor, state, null)
                py8.w(slotOne as fa1, null, null, animRequired, 3)
                return Unit
            }
            4 -> {
                val floatVal = (first as Number).toFloat()
                val offsetState = slotOne as v96
                // offsetState.d holds the running total already applied, so only the difference
                // from that total is processed.
                val deltaOffset = floatVal - offsetState.d
                val easing = slotTwo as aq6
                val offset = easing.g(easing.c(deltaOffset))
                val animObj = (slotThree as xp6).a
                val consumed = easing.c(easing.f(aq6.a(animObj, animObj.h, offset, 1)))
                // Adding the consumed amount keeps the next call relative to the new total: with d
                // = 10 and an input of 25 the delta is 15, and if 15 is consumed d becomes 25, so
                // repeating 25 gives a delta of 0.
                offsetState.d += consumed
                return Unit
            }
            5 -> {
                val composer = first as a11
                if (((second as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val bridge = slotTwo as lu6
                    val wrapper = mt6(bridge, 3)
                    // The chain starts from the base modifier and adds wj7.a with ku6 only when
                    // bridge.d() is true, then applies the nt6 variants 4 and 5 and bridge.h.
                    val focusModifier = androidx.compose.foundation.c.a(
                        androidx.compose.ui.focus.a.b(
                            androidx.compose.ui.focus.a.a(
                                androidx.compose.ui.layout.a.d(
                                    if (bridge.d()) wj7.a(modifier, Unit, ku6(bridge, wrapper, null)) else modifier,
                                    nt6(bridge, 4)
                                ),
                                bridge.h
                            ),
                            nt6(bridge, 5)
                        ),
                        true, null
                    )
                    val pointerHandler = nt6(bridge, 6)
                    val keyModifier = androidx.compose.ui.input.key.a.a(
                        wj7.a(focusModifier, 8675309, yt6(pointerHandler, null)),
                        nt6(bridge, 7)
                    )

                    var finalMod = modifier
                    // The AppUtils3.e layer is added only when bridge.c() is non-null, bridge.g()
                    // is true and bridge.e() returns a value whose a and b differ.
                    if (bridge.c() != null && bridge.g()) {
                        val hostValue = bridge.e()
                        val shouldUpdate = if (hostValue != null) hostValue.a != hostValue.b else false
                        if (shouldUpdate) {
                            val handler = lg4.a
                            val focusCall = kk(6, bridge)
                            finalMod = AppUtils3.e(finalMod, e23.s, focusCall)
                        }
                    }

                    val chainResult = keyModifier.W(finalMod)
                    val userModifier = (slotOne as kx4).W(chainResult)
                    val contentLambda = slotThree as ix0
                    val composableFn = v42.F(1375295262, w8(contentLambda, bridge, 18), composer)
                    CoroutineAwait.l(48, composableFn, composer, userModifier)
                }
                return Unit
            }
            else -> {
                // Container rendering
                val composer = first as a11
                if (((second as Number).toInt() and 3) == 2 && composer.x()) {
                    composer.K()
                } else {
                    val layoutModifier = androidx.compose.ui.layout.a.c(modifier, "Container")
                    val counter = slotOne as m15
                    // valueFn is a reference to the counter's getValue; it is given to s33
                    // together with slotTwo's padding to build the draw modifier.
                    val valueFn = qe(0, 1, m15::class.java, counter, "value", "getValue()Ljava/lang/Object;")
                    val defaultValue = ig5.value
                    val focusableModifier = androidx.compose.ui.draw.a.c(layoutModifier, s33(valueFn, 19, slotTwo as ContentPadding))
                    val layoutPolicy = jb0.e(i42.e, true)
                    val currentComposition = composer.P
                    val stateHolder = composer.m()
                    val finalizeModifier = AppUtils3.applyOverscrollGrouped(composer, focusableModifier)
                    val applier = p01.b
                    // Opens the node in this order: composer.U(), then composer.l(applier) when
                    // composer.O is true or composer.d0() otherwise, then the FocusUtils.N calls.
                    // The content runs afterwards and composer.p(true) closes the node.
                    composer.U()
                    if (composer.O) {
                        composer.l(applier)
                    } else {
                        composer.d0()
                    }
                    FocusUtils.N(composer, layoutPolicy, p01.f)
                    FocusUtils.N(composer, stateHolder, p01.e)
                    val invalidateFn = p01.g
                    // JsonStrings.q runs only when composer.O is true or when composer.G() differs
                    // from the key read from composer.P before the node was opened.
                    if (composer.O || composer.G() != currentComposition) {
                        JsonStrings.q(currentComposition, composer, currentComposition, invalidateFn)
                    }
                    FocusUtils.N(composer, finalizeModifier, p01.d)
                    val contentLambda = slotThree as Function2<Any?, Any?, Any?>
                    // slotThree must be a Function2; it receives the composer and 0 as its flags.
                    contentLambda.invoke(composer, 0)
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
