/*
 * Checks that TelemetryMapper flattens a telemetry snapshot and all its sections into one key map,
 * with the mode number choosing the kind of input. Booleans come out as 1 or 0. Section values
 * left null get no key.
 */
package app.mapping

import c4.DataSettings
import c4.DataTrafficInfo
import c4.LocationInfo
import c4.LocationState
import c4.NetworkCapabilities
import c4.PublicIpInfo
import c4.ScreenState
import c4.ServiceStateInfo
import c4.TelemetrySnapshot
import c4.UdppTestInfo
import c4.WcdmaCellInfo
import org.junit.Assert.assertEquals
import org.junit.Test

class TelemetryMapperTest {

    @Test
    fun snapshotBecomesOneFlatMapWithoutNullSectionValues() {
        // Altitude and accuracy are set here without latitude or longitude, and the expected map
        // has no keys from them. LOC_ENABLED comes from locationState instead.
        val snapshot = TelemetrySnapshot(5, 9, name = "n", androidSdk = 34, networkConnectionType = 1, audioMode = 2,
            appVersionCode = 3, clientVersionCode = 7,
            dataSettings = DataSettings(dataEnabled = false),
            serviceState = ServiceStateInfo(isManual = false, operatorNumeric = "26201", roaming = true),
            locationInfo = LocationInfo(altitude = 30.0, accuracy = 4.0),
            locationState = LocationState(enabled = true),
            networkCapabilities = NetworkCapabilities(isNotMetered = true),
            wcdmaCellInfo = WcdmaCellInfo(psc = 7, dbm = -90),
            screenState = ScreenState(screenOn = true),
            publicIpInfo = PublicIpInfo(lastPublicIp = "198.51.100.1"),
            dataTrafficInfo = DataTrafficInfo(totalRxBytesWifi = 100))
        // These six keys appear with null even though the snapshot does not set them.
        val always = listOf("DC_VRS_CODE", "DB_VRS_CODE", "REPORT_CONFIG_REVISION",
            "REPORT_CONFIG_ID", "CONFIG_HASH", "COHORT_ID").associateWith { null }
        assertEquals(always + mapOf("_id" to 5L, "TIME" to 9L, "NAME" to "n", "ANDROID_SDK" to 34,
            "APP_VRS_CODE" to 3, "CLIENT_VRS_CODE" to 7L,
            "NETWORK_CONNECTION_TYPE" to 1, "DATA_ENABLED" to 0, "SS_IS_MANUAL" to 0, "SS_OPERATOR_NUM" to "26201",
            "SS_ROAMING" to 1, "LOC_ENABLED" to 1, "NC_IS_NOT_METERED" to 1, "WCDMA_PSC" to 7, "CS_WCDMA_DBM" to -90,
            "SCREEN_ON" to 1, "LAST_PUBLIC_IP" to "198.51.100.1", "DT_TOT_RX_BYTES_WIFI" to 100L, "AUDIO_MODE" to 2),
            TelemetryMapper(0).convert(snapshot))

        @Suppress("UNCHECKED_CAST")
        val located = TelemetryMapper(0).convert(snapshot.copy(
            locationInfo = LocationInfo(latitude = 1.5, longitude = 2.5, mockingEnabled = false))) as Map<String, Any?>
        // With latitude and longitude given, both are written along with the mocking flag as 0.
        // The unset altitude and accuracy get no key.
        assertEquals(mapOf("LATITUDE" to 1.5, "LONGITUDE" to 2.5, "LOC_MOCKING_ENABLED" to 0),
            located.filterKeys { it in setOf("LATITUDE", "LONGITUDE", "LOC_MOCKING_ENABLED", "ALTITUDE", "LOC_ACCURACY") })
    }

    @Test
    fun udppTestInfoKeepsBothKeysAndOtherModesRenderAList() {
        // Mode 1 keeps UDPP_EVENTS as a key even when it is null. Mode 2 renders a list, nulls
        // included, as its string form.
        assertEquals(mapOf("UDPP_TEST_NAME" to "udpp", "UDPP_EVENTS" to null), TelemetryMapper(1).convert(UdppTestInfo("udpp")))
        assertEquals("[1, null, a]", TelemetryMapper(2).convert(listOf(1, null, "a")))
    }
}
