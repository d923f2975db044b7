/*
 * Rebuilds the request before running it on the immediate main dispatcher. The renderer becomes
 * the callback target, a missing size or scale is filled in from it, and any precision other than
 * EXACT becomes INEXACT.
 */
package unnamed

/** Loads [request] with the target's image loader and maps the result to a painter state. */
suspend fun loadDrawable(
    target: AsyncImageRenderer,
    request: ImageLoadRequest,
): PainterState {
    val imageLoader = target.imageLoaderLazy.value as ImageLoaderService

    // Create a new request with safe defaults.
    val builder = ImageLoadRequest.newBuilder(request)
    builder.target = RendererCallback(6, target)
    builder.resolvedLifecycle = null
    builder.resolvedSize = null
    builder.resolvedScale = null

    val options = request.definedOptions
    if (options.sizeResolver == null) {
        builder.sizeResolver = RendererSizeSource(6, target)
        builder.resolvedLifecycle = null
        builder.resolvedSize = null
        builder.resolvedScale = null
    }
    if (options.scale == null) {
        val contentScale = target.contentScale
        // Only the fit and inside content scales map to FIT; any other content scale gets FILL.
        builder.scale = if (contentScale != ContentScales.fit && contentScale != ContentScales.inside) {
            ScaleMode.FILL
        } else {
            ScaleMode.FIT
        }
    }
    if (options.precision != PrecisionMode.EXACT) {
        builder.precision = PrecisionMode.INEXACT
    }
    val newRequest = builder.build()

    // Executes the request on the immediate main dispatcher.
    val loader = imageLoader as ImageLoaderImpl
    // A success wraps its drawable as a painter; an error result gets a painter only when it
    // carries a drawable.
    return when (val result = runInContext(MainDispatcherHolder.dispatcher.immediate) { loader.executeMain(newRequest) }) {
        is ImageSuccessResult -> SuccessPainterState(target.toPainter(result.drawable), result)
        is ImageErrorResult -> ErrorPainterState(result.drawable?.let { target.toPainter(it) }, result)
    }
}
