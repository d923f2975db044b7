package unnamed

import android.os.SystemClock

/**
 * The primary constructor's clockType picks the time source for currentTime.
 */
class ClockProvider(val clockType:Int) : kotlin.coroutines.g {

    /**
     * clockType is always 0 here, so currentTime reads the wall clock.
     */
    constructor(source: EntrySource):this(0){
    // Builds a token list for the source's entries; the result is not kept.
    val builder=ListBuilder()
        for (entry in source.entries) {
        builder.add(EntryToken())
    }
        builder.build()

        source.extra?.let {
            // The holder is built and dropped, like the token list.
            ExtraHolder(it)
        }
    }
    /**
     * Creates a substitution keyed by type constructors.
     */
    fun createSubstitutor(map: Map<*, TypeProjection>): ConstructorMapSubstitution {
        return ConstructorMapSubstitution(map, false)
    }
    /**
     * Creates a substitution for the given type constructor and arguments.
     */
    fun createType(
        typeConstructor: TypeConstructor,
        arguments: List<TypeProjection>,
    ): TypeSubstitution {
        // When the first parameter is flagged, arguments are matched to the parameters'
        // type constructors; otherwise they are matched by index.
        val parameters = typeConstructor.parameters
        val firstParam = parameters.firstOrNull()
        if (firstParam != null && firstParam.isCapturedFromOuter()) {
            val typeAliasConstructor = createSubstitutor(
                typeConstructor.parameters.map { it.typeConstructor() }.zip(arguments).toMap()
            )

            return typeAliasConstructor
        }

        return IndexedParametersSubstitution(
            parameters.toTypedArray(),
            arguments.toTypedArray(),
            false
        )
    }

    // Type 2 reads the time since boot, every other type the wall clock.
    fun currentTime(): Long = when(clockType){
        // This value is unaffected by wall-clock changes, so intervals taken with it don't jump
        // when the user sets the time.
        2 ->SystemClock.elapsedRealtime()
        else->System.currentTimeMillis()
    }

}
