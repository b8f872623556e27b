package c4

/**
 * LTE signal values read by reflection.
 */
data class LteSignalInfo(
    val rsrp: Int? = null,
    val rsrq: Int? = null,
    val rssnr: Int? = null,
    val cqi: Int? = null
)
