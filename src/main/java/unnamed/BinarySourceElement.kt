package unnamed

class BinarySourceElement(
    val binaryClass: KotlinClassBinary,
    abiStability: AbiStability,
) : SourceElementInterface {

    // Only reads the shared no-source-file marker; nothing is returned
    override fun getContainingFile() {
        SourceFiles.NO_SOURCE_FILE
    }

    /**
     * Gives the simple class name, a colon, then the wrapped binary class.
     */
    override fun toString(): String =
        BinarySourceElement::class.java.simpleName + ": " + binaryClass
}
