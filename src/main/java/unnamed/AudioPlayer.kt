package unnamed

/** The app's audio preview player. */
typealias AudioPlayer = AudioPlaybackController
