package unnamed

/** The kinds of video the create flow makes. */
enum class VideoType {
    FlipBook,
    Motion,
    Transform,
}
