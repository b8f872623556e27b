/*
 * Carries one interval's Wi-Fi and cellular traffic counters as nullable Longs and turns them into
 * JSON object text and back. toJsonString hands each snake_case key and its field to the shared
 * jsonText helper. fromJsonString parses the text with org.json, then fills each constructor
 * argument by passing the parsed object and the same key to R.layout.e. Both methods name the same
 * 25 key strings, so a key renamed or added on one side only does not survive a write followed by
 * a read.
 */
package model

import androidx.appcompat.R
import org.json.JSONObject

/**
 * Wi-Fi and cellular traffic counters, deltas over an interval and totals; DATA_USAGE in a snapshot.
 */
data class DataTrafficInfo(
    val deltaTxBytesWifi: Long?,
    val deltaRxBytesWifi: Long?,
    val deltaTxBytesCell: Long?,
    val deltaRxBytesCell: Long?,
    val deltaInterval: Long?,
    val deltaTxDropsWifi: Long?,
    val deltaTxPacketsWifi: Long?,
    val deltaTxDropsCell: Long?,
    val deltaTxPacketsCell: Long?,
    val deltaRxDropsWifi: Long?,
    val deltaRxPacketsWifi: Long?,
    val deltaRxDropsCell: Long?,
    val deltaRxPacketsCell: Long?,
    val totalTxDropsWifi: Long?,
    val totalTxPacketsWifi: Long?,
    val totalTxDropsCell: Long?,
    val totalTxPacketsCell: Long?,
    val totalRxDropsWifi: Long?,
    val totalRxPacketsWifi: Long?,
    val totalRxDropsCell: Long?,
    val totalRxPacketsCell: Long?,
    val totalRxBytesCell: Long?,
    val totalRxBytesWifi: Long?,
    val totalTxBytesCell: Long?,
    val totalTxBytesWifi: Long?
) {
    /** JSON object text under the keys [fromJsonString] reads. */
    fun toJsonString(): String = jsonText(
        "delta_tx_bytes_wifi" to deltaTxBytesWifi,
        "delta_rx_bytes_wifi" to deltaRxBytesWifi,
        "delta_tx_bytes_cell" to deltaTxBytesCell,
        "delta_rx_bytes_cell" to deltaRxBytesCell,
        "delta_interval" to deltaInterval,
        "delta_tx_drops_wifi" to deltaTxDropsWifi,
        "delta_tx_packets_wifi" to deltaTxPacketsWifi,
        "delta_tx_drops_cell" to deltaTxDropsCell,
        "delta_tx_packets_cell" to deltaTxPacketsCell,
        "delta_rx_drops_wifi" to deltaRxDropsWifi,
        "delta_rx_packets_wifi" to deltaRxPacketsWifi,
        "delta_rx_drops_cell" to deltaRxDropsCell,
        "delta_rx_packets_cell" to deltaRxPacketsCell,
        "total_tx_drops_wifi" to totalTxDropsWifi,
        "total_tx_packets_wifi" to totalTxPacketsWifi,
        "total_tx_drops_cell" to totalTxDropsCell,
        "total_tx_packets_cell" to totalTxPacketsCell,
        "total_rx_drops_wifi" to totalRxDropsWifi,
        "total_rx_packets_wifi" to totalRxPacketsWifi,
        "total_rx_drops_cell" to totalRxDropsCell,
        "total_rx_packets_cell" to totalRxPacketsCell,
        "total_rx_bytes_cell" to totalRxBytesCell,
        "total_rx_bytes_wifi" to totalRxBytesWifi,
        "total_tx_bytes_cell" to totalTxBytesCell,
        "total_tx_bytes_wifi" to totalTxBytesWifi
    )

    /**
     * The reader lives in the companion, so it is called on the class as
     * DataTrafficInfo.fromJsonString(text) with no instance at hand.
     */
    companion object {
        /** Reads the text [toJsonString] writes; null text gives null, text that is not a JSON object throws. */
        fun fromJsonString(text: String?): DataTrafficInfo? {
            // Returning before any parsing means a null input never reaches the JSONObject
            // constructor.
            if (text == null) return null
            // The text is parsed once here, and every field below reads from this one object,
            // however many keys there are.
            val json = JSONObject(text)
            // Named arguments tie each key to its field, so this list need not follow the
            // constructor's order. Each key string must still match the one toJsonString writes
            // for that field, for example "delta_interval" for deltaInterval, or the field reads a
            // different entry than the one that was written.
            return DataTrafficInfo(
                deltaTxBytesWifi = R.layout.e(json, "delta_tx_bytes_wifi"),
                deltaRxBytesWifi = R.layout.e(json, "delta_rx_bytes_wifi"),
                deltaTxBytesCell = R.layout.e(json, "delta_tx_bytes_cell"),
                deltaRxBytesCell = R.layout.e(json, "delta_rx_bytes_cell"),
                deltaInterval = R.layout.e(json, "delta_interval"),
                deltaTxDropsWifi = R.layout.e(json, "delta_tx_drops_wifi"),
                deltaTxPacketsWifi = R.layout.e(json, "delta_tx_packets_wifi"),
                deltaTxDropsCell = R.layout.e(json, "delta_tx_drops_cell"),
                deltaTxPacketsCell = R.layout.e(json, "delta_tx_packets_cell"),
                deltaRxDropsWifi = R.layout.e(json, "delta_rx_drops_wifi"),
                deltaRxPacketsWifi = R.layout.e(json, "delta_rx_packets_wifi"),
                deltaRxDropsCell = R.layout.e(json, "delta_rx_drops_cell"),
                deltaRxPacketsCell = R.layout.e(json, "delta_rx_packets_cell"),
                totalTxDropsWifi = R.layout.e(json, "total_tx_drops_wifi"),
                totalTxPacketsWifi = R.layout.e(json, "total_tx_packets_wifi"),
                totalTxDropsCell = R.layout.e(json, "total_tx_drops_cell"),
                totalTxPacketsCell = R.layout.e(json, "total_tx_packets_cell"),
                totalRxDropsWifi = R.layout.e(json, "total_rx_drops_wifi"),
                totalRxPacketsWifi = R.layout.e(json, "total_rx_packets_wifi"),
                totalRxDropsCell = R.layout.e(json, "total_rx_drops_cell"),
                totalRxPacketsCell = R.layout.e(json, "total_rx_packets_cell"),
                totalRxBytesCell = R.layout.e(json, "total_rx_bytes_cell"),
                totalRxBytesWifi = R.layout.e(json, "total_rx_bytes_wifi"),
                totalTxBytesCell = R.layout.e(json, "total_tx_bytes_cell"),
                totalTxBytesWifi = R.layout.e(json, "total_tx_bytes_wifi")
            )
        }
    }
}
