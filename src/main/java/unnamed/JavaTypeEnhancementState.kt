/*
 * Holds the JSR-305 report state and derives whether annotation handling is ignored. The companion
 * builds DEFAULT once, at class initialization, from the current compiler version and the
 * annotation defaults.
 */
package unnamed

class JavaTypeEnhancementState(
    val jsr305: Jsr305State
) {
    /**
     * This value is computed once, at construction. It is true when either jsr305 is ignored or
     * the provider reports IGNORE for the default annotation name.
     */
    val isIgnored =
        jsr305.isIgnored || ReportLevelProvider.invoke(AnnotationDefaults.annotationName) == AnnotationReportLevel.IGNORE

    override fun toString(): String =
        "JavaTypeEnhancementState(jsr305=$jsr305, getReportLevelForAnnotation=$ReportLevelProvider)"

    companion object {
        @JvmField
        val DEFAULT: JavaTypeEnhancementState

        init {
            val currentVersion = CompilerVersion.current
            val defaults = AnnotationDefaults.jsr305
            val sinceVersion = defaults.sinceVersion
            // The newer level applies once the current version has reached the version it was set for
            val globalLevel = if (sinceVersion != null && sinceVersion.version - currentVersion.version <= 0) {
                defaults.levelSince
            } else {
                defaults.defaultLevel
            }
            // The migration level stays null for WARN and otherwise repeats the global level.
            val migrationLevel = if (globalLevel == AnnotationReportLevel.WARN) null else globalLevel
            DEFAULT = JavaTypeEnhancementState(
                Jsr305State(
                    globalLevel,
                    migrationLevel
                )
            )
        }
    }
}
