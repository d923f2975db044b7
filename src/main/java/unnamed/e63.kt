package unnamed

/**
 * Refuses every stream it is handed.
 */
class e63 : f63() {

    override fun b(stream: t63) {
        // Each stream is closed with REFUSED_STREAM and no further detail.
        stream.c(d92.REFUSED_STREAM, null)
    }
}
