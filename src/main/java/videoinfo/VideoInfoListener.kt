package videoinfo

/** Hears the info the video host gives about a video. */
interface VideoInfoListener {
    fun onInfo(title: String, thumbnail: String, nextVideo: String)

    /** The host gave no info. */
    fun onReset()
}
