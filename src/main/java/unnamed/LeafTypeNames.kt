package unnamed

// Small types and joins the leaf model files name (credits packs, camera movements, featured
// items, the loading actions).

/** A store product's id. */
typealias ProductId = String

/** A camera movement is kept by its name ("None" when there is none). */
typealias CameraMovement = String

/** A featured item that opens a blog post. */
interface FeaturedBlogEntry

/** An action whose execute suspends until it is done (the loading controller). */
typealias SuspendAction = LoadingController

/** The holder's loader: suspends until the load finishes. */
suspend fun LoadingStateHolder.loader() = awaitLoading()

/** The chosen song of the video settings, as stored. */
typealias ResultItem = ai.brarazo.mobile.core.preferences.model.StoredSong

/** The state of a feed page's load: loading, done, or failed. */
typealias PageState = TaskState

/** An event an action handler receives. */
interface ActionEvent
