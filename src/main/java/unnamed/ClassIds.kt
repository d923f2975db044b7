/*
 * Builds jq0 ids from a package held in ha7 plus a name made by o35.e, and inverts LinkedHashMaps.
 */
package unnamed

import java.util.LinkedHashMap

// Package java.lang.annotation
private val javaLangAnnotationPackage: ms2 = ms2("java.lang").c(o35.e("annotation"))

fun classIdInPackageA(name: String): jq0 {
    val pkg = ha7.a
    val n = o35.e(name)
    return jq0(pkg, n)
}

fun classIdInPackageC(name: String): jq0 {
    val pkg = ha7.c
    val n = o35.e(name)
    return jq0(pkg, n)
}

/**
 * Swaps keys and values; when two keys share a value, the later entry overwrites, so the result
 * can be smaller than the input.
 */
fun invertMap(map: LinkedHashMap<*, *>): LinkedHashMap<Any?, Any?> {
    val entries = map.entries
    // The initial capacity is never below 16.
    val newMap = LinkedHashMap<Any?, Any?>(yj4.a(bt0.n(entries, 10)).coerceAtLeast(16))
    entries.forEach { entry ->
        newMap[entry.value] = entry.key
    }
    return newMap
}

fun nestedClassIdOf(name: o35): jq0 {
    val fallback = ha7.h
    // The name is the given name's text followed by the name text taken from ha7.h.
    val combined = o35.e(name.c() + fallback.i().c())
    return jq0(fallback.g(), combined)
}

fun classIdInPackageB(name: String): jq0 {
    val pkg = ha7.b
    val n = o35.e(name)
    return jq0(pkg, n)
}

fun unsignedArrayClassId(classId: jq0): jq0 {
    val pkg = ha7.a
    // Prefixes the letter U to the name text taken from classId, placed in package ha7.a.
    val n = o35.e("U" + classId.i().c())
    return jq0(pkg, n)
}
