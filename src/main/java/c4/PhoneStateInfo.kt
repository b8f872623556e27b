package c4

/**
 * Phone and network state from the telephony service.
 */
data class PhoneStateInfo(
    val callState: Int? = null,
    val dataActivity: Int? = null,
    val dataState: Int? = null,
    val isNetworkRoaming: Boolean? = null,
    val capabilitySlicingSupported: Boolean? = null,
    val networkId: String? = null,
    val networkIdSim: String? = null,
    val networkName: String? = null,
    val networkNameSim: String? = null,
    val networkTypeInt: Int? = null,
    val voiceNetworkTypeInt: Int? = null,
    val activeModemCount: Int? = null,
    val supportedModemCount: Int? = null,
    val isDataCapable: Boolean? = null,
    val isDataConnectionAllowed: Boolean? = null,
    val dataDisabledReasons: String? = null
)
