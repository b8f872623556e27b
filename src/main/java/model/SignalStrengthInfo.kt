package model

/**
 * The signal strength report with the time it came; SIGNAL_STRENGTH_FIELDS in a snapshot.
 */
data class SignalStrengthInfo(
    val gsmBitErrorRate: Int?,
    val gsmSignalStrength: Int?,
    val cdmaDbm: Int?,
    val cdmaEcio: Int?,
    val evdoDbm: Int?,
    val evdoEcio: Int?,
    val evdoSnr: Int?,
    val signalStrengthString: String?,
    val signalStrengthMsgTime: Long?
) {
    /** JSON object text under the keys SnapshotMapper.parseSnapshot reads. */
    fun toJson(): String = jsonText(
        "gsm_bit_error_rate" to gsmBitErrorRate,
        "gsm_signal_strength" to gsmSignalStrength,
        "cdma_dbm" to cdmaDbm,
        "cdma_ecio" to cdmaEcio,
        "evdo_dbm" to evdoDbm,
        "evdo_ecio" to evdoEcio,
        "evdo_snr" to evdoSnr,
        "signal_strength_string" to signalStrengthString,
        "signal_strength_time" to signalStrengthMsgTime
    )
}
