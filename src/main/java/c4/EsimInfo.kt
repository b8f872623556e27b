package c4

/**
 * The eUICC (eSIM) state.
 */
data class EsimInfo(
    val esimEnabled: Boolean? = null,
    val osVersion: String? = null,
    val cardIdForDefaultEuicc: Int? = null
)
