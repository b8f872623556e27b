package c4

/**
 * Wi-Fi and cellular traffic counters: deltas over an interval and totals.
 */
data class DataTrafficInfo(
    val deltaTxBytesWifi: Long? = null,
    val deltaRxBytesWifi: Long? = null,
    val deltaTxBytesCell: Long? = null,
    val deltaRxBytesCell: Long? = null,
    val deltaInterval: Long? = null,
    val deltaTxDropsWifi: Long? = null,
    val deltaTxPacketsWifi: Long? = null,
    val deltaTxDropsCell: Long? = null,
    val deltaTxPacketsCell: Long? = null,
    val deltaRxDropsWifi: Long? = null,
    val deltaRxPacketsWifi: Long? = null,
    val deltaRxDropsCell: Long? = null,
    val deltaRxPacketsCell: Long? = null,
    val totalTxDropsWifi: Long? = null,
    val totalTxPacketsWifi: Long? = null,
    val totalTxDropsCell: Long? = null,
    val totalTxPacketsCell: Long? = null,
    val totalRxDropsWifi: Long? = null,
    val totalRxPacketsWifi: Long? = null,
    val totalRxDropsCell: Long? = null,
    val totalRxPacketsCell: Long? = null,
    val totalRxBytesCell: Long? = null,
    val totalRxBytesWifi: Long? = null,
    val totalTxBytesCell: Long? = null,
    val totalTxBytesWifi: Long? = null
)
