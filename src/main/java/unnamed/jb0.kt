/*
 * Builds and caches mb0 instances per alignment and uses them to emit and place layout content.
 * c(flag) fills a map for nine i42 alignments through d, giving a for true and b for false. e
 * reads the matching map and builds a fresh mb0 for an alignment that is not in it. a emits a node
 * with the policy c, and b places a child at the alignment from its hb0 data, falling back to the
 * given alignment.
 */
@file:JvmName("jb0")

package unnamed

@JvmField
val a: HashMap<z8, tl4> = c(true)

@JvmField
val b: HashMap<z8, tl4> = c(false)

@JvmField
val c: lg = run {
    // built for its constructor only; the instance is not kept
    mb0(i42.e, false)
    lg.e
}

fun a(modifier: kx4, composer: a11, changed: Int) {
    composer.S(-211209833)
    // If changed has neither bit of 6 set, composer.f(modifier) picks 4 or 2 and ORs it in. For
    // example, changed = 0 with f false gives 2, and if composer.x() is then true, only
    // composer.K() runs.
    val dirty = if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed
    if ((dirty and 3) == 2 && composer.x()) {
        composer.K()
    } else {
        val compositeKeyHash = composer.P
        val materialized = z78.p(composer, modifier)
        val localMap = composer.m()
        val factory = p01.b
        composer.U()
        if (composer.O) {
            composer.l(factory)
        } else {
            composer.d0()
        }
        val setPolicy = p01.f
        sf.N(composer, c, setPolicy)
        sf.N(composer, localMap, p01.e)
        sf.N(composer, materialized, p01.d)
        val setKeyHash = p01.g
        if (composer.O || composer.G() != compositeKeyHash) {
            g35.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
        }
        composer.p(true)
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = ib0(changed, 0, modifier)
    }
}

fun b(scope: so5, placeable: to5, measurable: ql4, layoutDirection: u04, width: Int, height: Int, alignment: z8) {
    val data = measurable.i()
    val childData: hb0? = if (data is hb0) data else null
    // the child's own alignment wins over the given one
    val childAlignment = childData?.B ?: alignment
    so5.e(scope, placeable, childAlignment.a(bo4.c(placeable.d, placeable.e), bo4.c(width, height), layoutDirection))
}

fun c(flag: Boolean): HashMap<z8, tl4> {
    val map = HashMap<z8, tl4>(9)
    d(map, flag, i42.e)
    d(map, flag, i42.i)
    d(map, flag, i42.r)
    d(map, flag, i42.s)
    d(map, flag, i42.t)
    d(map, flag, i42.u)
    d(map, flag, i42.v)
    d(map, flag, i42.w)
    d(map, flag, i42.x)
    return map
}

fun d(map: HashMap<z8, tl4>, flag: Boolean, alignment: t70) {
    map[alignment] = mb0(alignment, flag)
}

fun e(alignment: z8, flag: Boolean): tl4 {
    val cached = (if (flag) a else b)[alignment]
    return cached ?: mb0(alignment, flag)
}
