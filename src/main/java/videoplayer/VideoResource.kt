package videoplayer

/**
 * A video to play: its id and the URL of its media.
 */
data class VideoResource(val id: String, val url: String)
