package model

/**
 * The active SIM subscription; SUBSCRIPTIONS in a snapshot.
 */
data class SubscriptionInfo(
    val activeCount: Int?,
    val carrierName: String?,
    val dataRoaming: Int?,
    val displayName: String?,
    val subscriptionId: Int?,
    val isDataSim: Boolean?,
    val isDefaultSim: Boolean?,
    val isSmsSim: Boolean?,
    val isVoiceSim: Boolean?,
    val mccMncList: String?,
    val networkId: String?,
    val slotIndex: Int?,
    val cardId: Int?,
    val isEmbedded: Boolean?,
    val activeDataId: Int?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "active_count" to activeCount,
        "carrier_name" to carrierName,
        "data_roaming" to dataRoaming,
        "display_name" to displayName,
        "subscription_id" to subscriptionId,
        "is_data_sim" to isDataSim,
        "is_default_sim" to isDefaultSim,
        "is_sms_sim" to isSmsSim,
        "is_voice_sim" to isVoiceSim,
        "mccmnc_list" to mccMncList,
        "network_id" to networkId,
        "slot_index" to slotIndex,
        "card_id" to cardId,
        "is_embedded" to isEmbedded,
        "active_data_id" to activeDataId
    )
}
