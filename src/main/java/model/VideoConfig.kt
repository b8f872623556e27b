package model

/**
 * One video test the configuration may pick, with the chance of picking it.
 */
data class VideoConfig(
    val probability: Int,
    val quality: String,
    val resource: String,
    val routine: String
)
