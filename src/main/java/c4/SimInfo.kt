package c4

/**
 * The SIM's carrier.
 */
data class SimInfo(
    val carrierId: Int? = null,
    val carrierName: String? = null,
    val specificCarrierId: Int? = null,
    val specificCarrierName: String? = null
)
