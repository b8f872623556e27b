package videoplayer

/**
 * A video player's state, as the SDK tells it apart.
 */
enum class PlayerState { IDLE, BUFFERING, READY, ENDED, UNKNOWN }
