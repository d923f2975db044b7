/*
 * Gives Moshi's JSON types extra names, all of them plain type aliases, so code written against
 * the readable names and code written against the short names both compile to the same Moshi
 * classes. No behaviour is added, and a value declared under one alias can be assigned to any
 * other alias of the same type.
 */
package unnamed

// Moshi's types under the names that the adapters and models use.
typealias JsonAdapter<T> = com.squareup.moshi.JsonAdapter<T>
typealias JsonReader = com.squareup.moshi.JsonReader
typealias JsonWriter = com.squareup.moshi.JsonWriter
typealias Moshi = com.squareup.moshi.Moshi
typealias Json = com.squareup.moshi.Json
typealias JsonName = com.squareup.moshi.Json
typealias JsonClass = com.squareup.moshi.JsonClass
typealias JsonClassAnnotation = com.squareup.moshi.JsonClass
/**
 * JsonReader.Options holds a prepared set of names that a reader matches with selectName, which
 * returns the matched index or -1.
 */
typealias Options = com.squareup.moshi.JsonReader.Options
typealias JsonOptions = com.squareup.moshi.JsonReader.Options
typealias Types = com.squareup.moshi.Types
typealias JsonTypes = com.squareup.moshi.Types
typealias MoshiTypes = com.squareup.moshi.Types
typealias Util = com.squareup.moshi.internal.Util
typealias JsonUtil = com.squareup.moshi.internal.Util
typealias yl3 = com.squareup.moshi.JsonClass
typealias pl3 = com.squareup.moshi.Json
typealias zl3 = com.squareup.moshi.Json
typealias cm3 = com.squareup.moshi.JsonClass
typealias gy4 = com.squareup.moshi.Moshi
typealias qx4 = com.squareup.moshi.Moshi
/**
 * The generic aliases pass their type parameter through, so sl3<Foo> and JsonAdapter<Foo> are one
 * type.
 */
typealias sl3<T> = com.squareup.moshi.JsonAdapter<T>
typealias bm3<T> = com.squareup.moshi.JsonAdapter<T>
typealias jn3 = com.squareup.moshi.JsonReader
typealias im3 = com.squareup.moshi.JsonReader
typealias tn3 = com.squareup.moshi.JsonWriter
typealias mm3 = com.squareup.moshi.JsonWriter
typealias eo8 = com.squareup.moshi.JsonReader.Options
typealias qu8 = com.squareup.moshi.JsonReader.Options
typealias i88 = com.squareup.moshi.internal.Util
typealias xb8 = com.squareup.moshi.internal.Util
typealias zj8 = com.squareup.moshi.Types
typealias v80 = com.squareup.moshi.Types
typealias CloseableUtils = com.squareup.moshi.Types
