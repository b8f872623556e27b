/*
 * Converts telemetry job results to and from org.json objects, choosing between two record shapes
 * by the kind value given at construction: 0 selects the device snapshot, and every other value
 * selects the traceroute report. apply and encode both send an outgoing record to encodeSnapshot
 * or encodeTraceroute. Each of those starts from the superclass encoding and adds its own keys.
 * decode sends an incoming JSONObject to parseSnapshot or to an inline traceroute parse. A
 * snapshot has flat top-level fields plus many optional sections, each stored under an upper-case
 * key and read back as nested JSON text; the same key names are used in both directions so an
 * encoded record can be decoded again.
 */
package telemetry

import androidx.appcompat.R
import model.AppStateInfo
import model.BatteryInfo
import model.CdmaCellInfo
import model.DataSettings
import model.DataTrafficInfo
import model.DhcpInfo
import model.DisplayInfo
import model.EsimInfo
import model.GsmCellInfo
import model.LocationInfo
import model.LocationState
import model.LteCellInfo
import model.LteSignalInfo
import model.NetworkCapabilities
import model.PermissionStatus
import model.PhoneStateInfo
import model.PhysicalChannelInfo
import model.PublicIpInfo
import model.ScreenState
import model.ServiceStateInfo
import model.SignalStrengthInfo
import model.SimInfo
import model.SubscriptionInfo
import model.TelemetrySnapshot
import model.TracerouteReport
import model.WcdmaCellInfo
import model.WifiInfo
import job.JobResult
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds no state besides kind, so one instance serves a single record shape for its whole life. A
 * mapper built with any kind other than 0 casts every input to TracerouteReport, and an input of
 * the other type fails the cast with ClassCastException.
 */
class SnapshotMapper(
    val kind: Int
): JsonMapper() {

    /**
     * Takes Any to fit the generic superclass contract, so the unchecked as cast is the only type
     * check: the caller must pass the record type that matches kind. For a given input it returns
     * the same JSONObject that encode produces.
     */
    override fun apply(input: Any): Any {
        // Any kind other than 0, negative values included, falls into the traceroute branch; there
        // is no error case for an unknown kind.
        return when (kind) {
            0 -> {
                encodeSnapshot(input as TelemetrySnapshot)
            }
            else -> {
                encodeTraceroute(input as TracerouteReport)
            }
        }
    }

    /**
     * The input must be a JSONObject in both branches. kind 0 delegates to parseSnapshot, and any
     * other kind builds a TracerouteReport inline.
     */
    override fun decode(input: Any): Any {
        return when (kind) {
            0 -> {
                parseSnapshot(input as JSONObject)
            }
            else -> {// handle traceroute
                // Smart-casts input to JSONObject for the rest of this branch; a value of any
                // other type throws ClassCastException here, before any key is read.
                input as JSONObject
                // The id, sequence, device, user, session and time values come from the shared
                // superclass parsing, so a traceroute record carries the same identity fields as a
                // snapshot.
                val basicJob = this.parseCommonFields(input)
                // optString does not throw on an absent key; it returns an empty string instead.
                // For a stored array it returns that array's JSON text, which is what the two
                // JSONArray constructors below re-parse.
                val traceroute = input.optString("TRACEROUTE")
                val trEvents = input.optString("TR_EVENTS")
                val trEndpoint = input.optString("TR_ENDPOINT")
                val trIpAddress = input.optString("TR_IP_ADDRESS")
                // Text that does not parse as a JSON array, as when TRACEROUTE or TR_EVENTS is
                // absent, makes the JSONArray constructor throw JSONException, and this method
                // does not catch it, so the exception reaches the caller of decode.
                val tracerouteArray = org.json.JSONArray(traceroute)
                val trEventsArray = org.json.JSONArray(trEvents)
                // Endpoint and IP address stay plain strings and are left empty when their keys
                // are absent, unlike the two arrays, which must parse.
                TracerouteReport(
                    basicJob.id,
                    basicJob.sequence,
                    basicJob.deviceId,
                    basicJob.userId,
                    basicJob.sessionId,
                    basicJob.time,
                    traceroute = tracerouteArray,
                    trEvents = trEventsArray,
                    trEndpoint = trEndpoint,
                    trIpAddress = trIpAddress
                )
            }
        }
    }

    /**
     * Typed entry point with the same dispatch as apply. The JobResult must be the subtype that
     * matches kind, or the cast throws ClassCastException.
     */
    override fun encode(input: JobResult): JSONObject {
        return when (kind) {
            0 -> {
                encodeSnapshot(input as TelemetrySnapshot)
            }
            else -> {
                encodeTraceroute(input as TracerouteReport)
            }
        }

    }

    /**
     * Reads the required scalar fields first with throwing getters, then each optional section on
     * its own, then the two trailing fields. A missing required field throws JSONException out of
     * this method. A failing optional section only leaves that one section null, and parsing goes
     * on. Example: if TELEPHONY_DATA lacks call_state, getInt throws inside that section's try,
     * phoneProps stays null, and every later section still decodes.
     */
    fun parseSnapshot(json: JSONObject): TelemetrySnapshot {
        // Identity fields shared with traceroute records are read through the superclass helper
        // before any snapshot-specific key.
        val basicJob = this.parseCommonFields(json)

        // org.json getString throws JSONException when the key is absent, so the app version and
        // SDK value are mandatory. A record without them is rejected as a whole.
        val appVersion = json.getString("app_version")
        val SdkInt = json.getString("device_sdk_int")

        // The client version code is read as a Long, while the DB version code is read as an Int.
        // getLong and getInt also throw on an absent key or a value that cannot be coerced to a
        // number.
        val client_vrs_code: Long = json.getLong("CLIENT_VRS_CODE")
        val dc_vrs_code = json.getString("DC_VRS_CODE")
        val android_vrs_code = json.getString("ANDROID_VRS")
        val db_vrs_code: Int = json.getInt("DB_VRS_CODE")

        // The report configuration revision, id, hash and cohort are mandatory too. The two
        // integer fields use getInt, and the hash and cohort use getString.
        val reportConfigRevision = json.getInt("REPORT_CONFIG_REVISION")
        val reportConfigId = json.getInt("REPORT_CONFIG_ID")
        val reportConfigHash = json.getString("CONFIG_HASH")
        val cohort_id = json.getString("COHORT_ID")

        // CELLS_INFO is kept as a raw value and not parsed into a model type here; encodeSnapshot
        // writes the same field back unchanged.
        val CELLS_INFO = R.layout.f(json, "CELLS_INFO")
        // optInt falls back to -1 when the key is absent or its value cannot be read as an int, so
        // -1 marks an unknown connection type instead of causing an error.
        val NETWORK_CONNECTION_TYPE = json.optInt("NETWORK_CONNECTION_TYPE", -1)

        // Each optional section follows one pattern: start from null, fetch the section text,
        // parse it only when it is neither null nor blank, and catch JSONException so a failure
        // inside the section cannot abort the whole snapshot.
        var serviceState: ServiceStateInfo? = null
        val serviceInfoJson = R.layout.f(json, "SERVICE_STATE")
        if (!serviceInfoJson.isNullOrBlank()) {
            try {
                val serviceState_ = JSONObject(serviceInfoJson)
                // is_manual and is_roaming are read with getBoolean, so they are required within
                // this section. If either one is missing, the catch leaves serviceState null even
                // when all other keys are present.
                serviceState = ServiceStateInfo(
                    isManual = serviceState_.getBoolean("is_manual"),
                    operatorAlphaLong = R.layout.f(serviceState_, "operator_alpha_long"),
                    operatorNumeric = R.layout.f(serviceState_, "operator_numeric"),
                    isRoaming = serviceState_.getBoolean("is_roaming"),
                    state = R.layout.d(serviceState_, "state"),
                    isUsingCarrierAggregation = R.layout.a(serviceState_, "is_using_carrier_aggregation"),
                    serviceStateContent = R.layout.f(serviceState_, "service_state_content"),
                    cellBandwidths = R.layout.f(serviceState_, "cell_bandwidths"),
                    serviceStateUpdateTime = R.layout.e(serviceState_, "service_state_update_time"),
                    networkRegistrationInfo = R.layout.f(serviceState_, "network_registration_info")
                )
            } catch (e: JSONException) {
            }
        }

        // Permission flags: the first three are read with getInt and are required, so a section
        // missing any of them decodes to null. The background-location flag is read through
        // R.layout.d like the optional fields elsewhere.
        var permission: PermissionStatus? = null
        val permissionInfoJson = R.layout.f(json, "PERMISSION_STATE")
        if (!permissionInfoJson.isNullOrBlank()) {
            try {
                val js_p = JSONObject(permissionInfoJson)
                permission = PermissionStatus(
                    hasReadPhoneState = js_p.getInt("has_read_phone_state"),
                    hasFineLocation = js_p.getInt("has_fine_location"),
                    hasCoarseLocation = js_p.getInt("has_coarse_location"),
                    hasAccessBackgroundLocation = R.layout.d(js_p, "has_access_background_location"))
            } catch (e: JSONException) {
                e.toString()
            }
        }

        // No field in this section uses a throwing org.json getter directly. Building the
        // JSONObject from the section text is the failure point visible here.
        var locationInfo: LocationInfo? = null
        val locationInfoJson = R.layout.f(json, "LOCATION_DATA")
        if (!locationInfoJson.isNullOrBlank()) {
            try {
                val js_l = JSONObject(locationInfoJson)
                locationInfo=LocationInfo(
                    altitude = R.layout.b(js_l, "altitude"),
                    latitude = R.layout.b(js_l, "latitude"),
                    longitude = R.layout.b(js_l, "longitude"),
                    accuracy = R.layout.b(js_l, "accuracy"),
                    age = R.layout.e(js_l, "age"),
                    isMockingEnabled = R.layout.a(js_l, "mocking_enabled"),
                    speed = R.layout.b(js_l, "speed"),
                    time = R.layout.e(js_l, "time"),
                    provider = R.layout.f(js_l, "provider")
                )
            } catch (e: JSONException) {
            }
        }

        // Holds only location_enabled, which is the same inner key that encodeSnapshot writes when
        // it builds this section by hand.
        var locationSettings: LocationState? = null
        val locationSettingsJson = R.layout.f(json,"LOCATION_SETTINGS")
        if (!locationSettingsJson.isNullOrBlank()) {
            try {
                val js_s = JSONObject(locationSettingsJson)
                locationSettings = LocationState(
                    locationEnabled = R.layout.a(js_s, "location_enabled")
                )
            } catch (e: JSONException) {
            }
        }

        // One subscription's details: its role flags for data, default, SMS and voice, plus its
        // slot, card and active-data identifiers. Any JSONException while building it leaves
        // subscriptions null.
        var subUsrInfo: SubscriptionInfo? = null
        val subUsrJson = R.layout.f(json,"SUBSCRIPTIONS")
        if (!subUsrJson.isNullOrBlank()) {
            try {
                val js_s = JSONObject(subUsrJson)
                subUsrInfo = SubscriptionInfo(
                    activeCount = R.layout.d(js_s, "active_count"),
                    carrierName = R.layout.f(js_s, "carrier_name"),
                    dataRoaming = R.layout.d(js_s, "data_roaming"),
                    displayName = R.layout.f(js_s, "display_name"),
                    subscriptionId = R.layout.d(js_s, "subscription_id"),
                    isDataSim = R.layout.a(js_s, "is_data_sim"),
                    isDefaultSim = R.layout.a(js_s, "is_default_sim"),
                    isSmsSim = R.layout.a(js_s, "is_sms_sim"),
                    isVoiceSim = R.layout.a(js_s, "is_voice_sim"),
                    mccMncList = R.layout.f(js_s, "mccmnc_list"),
                    networkId = R.layout.f(js_s, "network_id"),
                    slotIndex = R.layout.d(js_s, "slot_index"),
                    cardId = R.layout.d(js_s, "card_id"),
                    isEmbedded = R.layout.a(js_s, "is_embedded"),
                    activeDataId = R.layout.d(js_s, "active_data_id")
                )
            } catch (e: JSONException) {
            }
        }

        // call_state, data_activity, data_state and is_network_roaming are read with throwing
        // getters. A TELEPHONY_DATA section missing any one of them decodes to null as a whole.
        var phoneProps: PhoneStateInfo? = null
        val phoneInfoJson = R.layout.f(json, "TELEPHONY_DATA")
        if (!phoneInfoJson.isNullOrBlank()) {
            try {
                val js_p = JSONObject(phoneInfoJson)
                phoneProps = PhoneStateInfo(
                    callState = js_p.getInt("call_state"),
                    dataActivity = js_p.getInt("data_activity"),
                    dataState = js_p.getInt("data_state"),
                    isNetworkRoaming = js_p.getBoolean("is_network_roaming"),
                    networkOperator = R.layout.f(js_p, "network_operator"),
                    simOperator = R.layout.f(js_p,"sim_operator"),
                    networkOperatorName = R.layout.f(js_p, "network_operator_name"),
                    simOperatorName = R.layout.f(js_p, "sim_operator_name"),
                    networkType = R.layout.d(js_p, "network_type"),
                    voiceNetworkType = R.layout.d(js_p, "voice_network_type"),
                    activeModemCount = R.layout.d(js_p, "active_modem_count"),
                    supportedModemCount = R.layout.d(js_p, "supported_modem_count"),
                    isDataCapable = R.layout.a(js_p, "is_data_capable"),
                    isDataConnectionAllowed = R.layout.a(js_p, "is_data_connection_allowed"),
                    dataDisabledReasons = R.layout.f(js_p, "data_disabled_reasons"),
                    isRadioCapabilitySlicingSupported = R.layout.a(js_p, "capability_slicing_supported"))
            } catch (e: JSONException) {
            }
        }

        // EXPERIMENTAL is passed through as a raw value, like CELLS_INFO, and is not parsed into a
        // model type.
        val exp = R.layout.f(json, "EXPERIMENTAL")
        // System status covers the foreground, idle, power-save and inactive flags plus the
        // standby bucket. A JSONException while building it leaves systemStatus null.
        var sysStat: AppStateInfo? = null
        val systemStatusInfoJson = R.layout.f(json, "SYSTEM_STATUS")
        if (!systemStatusInfoJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(systemStatusInfoJson)
                sysStat = AppStateInfo(
                    foregroundProcess = R.layout.a(js_ss, "foreground_app_process"),
                    isDeviceIdle = R.layout.a(js_ss, "is_device_idle"),
                    isPowerSaveMode = R.layout.a(js_ss, "is_power_save_mode"),
                    isAppInactive = R.layout.a(js_ss, "is_app_inactive"),
                    appStandbyBucket = R.layout.d(js_ss,"app_standby_bucket")
                )
            } catch (e: JSONException) {
            }
        }

        // frequency and freq are separate inner keys that fill separate fields. encodeSnapshot
        // stores WifiInfo.toJson output under WIFI_STATUS, and this block reads it back, so these
        // key names must match the ones that toJson writes.
        var wifiInfo: WifiInfo? = null
        val wifiStatusInfoJson = R.layout.f(json, "WIFI_STATUS")
        if (!wifiStatusInfoJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(wifiStatusInfoJson)
                wifiInfo = WifiInfo(
                    bssid = R.layout.f(js_ss, "bssid"),
                    frequency = R.layout.d(js_ss,"frequency"),
                    ssid = R.layout.f(js_ss, "ssid"),
                    isHiddenSsid = R.layout.a( js_ss, "is_hidden_ssid"),
                    linkPsd =R.layout.d(js_ss,"link_psd"),
                    rssi = R.layout.d(js_ss,"rssi"),
                    ip = R.layout.d(js_ss,"ip"),
                    supplicantState = R.layout.f(js_ss, "supplicant_state"),
                    capabilities = R.layout.f(js_ss,"capabilities"),
                    centerFq0 = R.layout.d(js_ss,"center_fq_0"),
                    centerFq1 = R.layout.d(js_ss,"center_fq_1"),
                    channelWidth = R.layout.d(js_ss,"channel_width"),
                    freq = R.layout.d(js_ss,"freq"),
                    is80211mcResponder = R.layout.a(js_ss,"is_80211mc_responder"),
                    isPasspoint = R.layout.a(js_ss,"is_passpoint"),
                    level = R.layout.d(js_ss,"level"),
                    operatorName = R.layout.f(js_ss,"operator_name"),
                    venueName = R.layout.f(js_ss,"venue_name"),
                    scanAge = R.layout.e(js_ss,"scan_age"),
                    isWifiOn = R.layout.a(js_ss,"wifi_on"),
                    standard = R.layout.d(js_ss,"wifi_standard"),
                    subscriptionId = R.layout.d(js_ss,"subscription_id")
                )
            } catch (e: JSONException) {
            }
        }

        // The model's leaseDuration comes from the shortened key lease_dur. All seven DHCP values
        // are read through the same R.layout.d call.
        var dhcpInfo: DhcpInfo? = null
        val dhcpStatusInfoJson = R.layout.f(json, "DHCP_STATUS")
        if (!dhcpStatusInfoJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(dhcpStatusInfoJson)
                dhcpInfo = DhcpInfo(
                    dns1 = R.layout.d(js_ss,"dns1"),
                    dns2 = R.layout.d(js_ss,"dns2"),
                    gateway = R.layout.d(js_ss,"gateway"),
                    dhcpIp = R.layout.d(js_ss,"dhcp_ip"),
                    leaseDuration = R.layout.d( js_ss,"lease_dur"),
                    netmask = R.layout.d(js_ss,"netmask"),
                    serverAddress = R.layout.d( js_ss,"server_address")
                )
            } catch (e: JSONException) {
            }
        }

        // Inner key spellings are matched literally, including the mixed-case
        // is_eims_emergencyReachable. Any change here must be mirrored where NetworkCapabilities
        // is serialized, or the flag will not survive a round trip.
        var networkCapabilities: NetworkCapabilities? = null
        val netCapsStatusInfoJson = R.layout.f(json, "NETWORK_CAPABILITY")
        if (!netCapsStatusInfoJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(netCapsStatusInfoJson)
                networkCapabilities = NetworkCapabilities(
                    isCaptivePortal= R.layout.a(js_ss, "is_captive_portal"),
                    cbsReachable = R.layout.a(js_ss, "is_cbs_reachable"),
                    dunEmergencyReachable = R.layout.a(js_ss, "is_dun_emergency_reachable"),
                    eimsEmergencyReachable = R.layout.a(js_ss, "is_eims_emergencyReachable"),
                    runningForeground = R.layout.a(js_ss, "is_running_foreground"),
                    fotaReachable = R.layout.a(js_ss, "is_fota_reachable"),
                    iaReachable = R.layout.a(js_ss, "is_ia_reachable"),
                    imsReachable = R.layout.a(js_ss, "is_ims_reachable"),
                    internetReachable = R.layout.a(js_ss, "is_internet_reachable"),
                    mmsReachable = R.layout.a(js_ss, "is_mms_reachable"),
                    notCongested = R.layout.a(js_ss, "is_not_congested"),
                    notMetered = R.layout.a(js_ss, "is_not_metered"),
                    notRestricted = R.layout.a(js_ss, "is_not_restricted"),
                    notRoaming = R.layout.a(js_ss, "is_not_roaming"),
                    notSuspended = R.layout.a(js_ss, "is_not_suspended"),
                    notVpn = R.layout.a(js_ss, "is_not_vpn"),
                    rcsReachable = R.layout.a(js_ss, "is_rcs_reachable"),
                    suplReachable = R.layout.a(js_ss, "is_supl_reachable"),
                    trusted = R.layout.a(js_ss, "is_trusted"),
                    validated = R.layout.a(js_ss, "is_validated"),
                    wifiP2pReachable = R.layout.a(js_ss, "is_wifi_p2p_reachable"),
                    xcapReachable = R.layout.a(js_ss, "is_xcap_reachable"),
                    transportBluetooth = R.layout.a(js_ss, "is_transport_bluetooth"),
                    transportCellular = R.layout.a(js_ss, "is_transport_cellular"),
                    transportEthernet = R.layout.a(js_ss, "is_transport_ethernet"),
                    transportLowpan = R.layout.a(js_ss, "is_transport_lowpan"),
                    transportVpn = R.layout.a(js_ss, "is_transport_vpn"),
                    transportWifi = R.layout.a(js_ss, "is_transport_wifi"),
                    transportWifiAware = R.layout.a(js_ss, "is_transport_wifi_aware"),
                    linkUpstreamBandwidthKbps = R.layout.d(js_ss,"upstream_bandwidth_kbps"),
                    linkDownstreamBandwidthKbps = R.layout.d(js_ss,"downstream_bandwidth_kbps"),
                    isNetworkEnterprise = R.layout.a(js_ss, "is_network_enterprise"),
                    isConnectedToHeadUnit = R.layout.a(js_ss, "is_connected_to_head_unit")
                )
            } catch (e: JSONException) {
            }
        }

        // Every battery key carries a current_battery_ prefix, while the model's first five fields
        // drop it, for example volts is filled from current_battery_voltage.
        var batteryInfo: BatteryInfo? = null
        val batteryStatusInfoJson = R.layout.f(json, "BATTERY_STATUS")
        if (!batteryStatusInfoJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(batteryStatusInfoJson)
                batteryInfo = BatteryInfo(
                    scale = R.layout.d(js_ss,"current_battery_scale"),
                    status = R.layout.d(js_ss,"current_battery_status"),
                    plugged = R.layout.d(js_ss,"current_battery_plugged"),
                    health = R.layout.d(js_ss,"current_battery_health"),
                    volts = R.layout.d(js_ss,"current_battery_voltage"),
                    currentBatteryLevel = R.layout.d(js_ss,"current_battery_level"),
                    currentBatteryTemperature = R.layout.d(js_ss,"current_battery_temperature"),
                    currentBatteryTechnology = R.layout.f(js_ss,"current_battery_technology"),
                    present = R.layout.a(js_ss,"current_battery_present")
                )
            } catch (e: JSONException) {
            }
        }

        // GSM identity keys (cid, lac, mcc, mnc, arfcn, bsic) and signal keys (asu, dbm, level)
        // all carry the gsm_ prefix inside the CELL_INFO_GSM object.
        var cellInfoGsm: GsmCellInfo? = null
        val cellInfoGsmJson = R.layout.f(json, "CELL_INFO_GSM")
        if (!cellInfoGsmJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(cellInfoGsmJson)
                cellInfoGsm = GsmCellInfo(
                    cid = R.layout.d(js_ss, "gsm_cid"),
                    lac = R.layout.d(js_ss, "gsm_lac"), // code
                    mcc = R.layout.d(js_ss, "gsm_mcc"), // country_code
                    mnc = R.layout.d(js_ss, "gsm_mnc"),// network_code
                    arfcn = R.layout.d(js_ss, "gsm_arfcn"),
                    bsic = R.layout.d(js_ss, "gsm_bsic"), // base station identity
                    asu = R.layout.d(js_ss, "gsm_asu"),
                    dbm = R.layout.d(js_ss, "gsm_dbm"),
                    level = R.layout.d(js_ss, "gsm_level")
                )
            } catch (e: JSONException) {
            }
        }

        // Besides identity and signal values, the LTE cell carries timing advance and a connection
        // status. All keys use the lte_ prefix.
        var cellInfoLte: LteCellInfo? = null
        val cellInfoLteJson = R.layout.f(json, "CELL_INFO_LTE")
        if (!cellInfoLteJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(cellInfoLteJson)
                cellInfoLte = LteCellInfo(
                    ci = R.layout.d(js_ss, "lte_ci"),
                    pci = R.layout.d(js_ss, "lte_pci"),  // physical_cell_id
                    tac = R.layout.d(js_ss, "lte_tac"), // tracking_area_code
                    mnc = R.layout.d(js_ss, "lte_mnc"), // network_code
                    mcc = R.layout.d(js_ss, "lte_mcc"), // country_code
                    earfcn = R.layout.d(js_ss, "lte_earfcn"),
                    asu = R.layout.d(js_ss, "lte_asu"),
                    dbm = R.layout.d(js_ss, "lte_dbm"),
                    level = R.layout.d(js_ss, "lte_level"),
                    rsrq = R.layout.d(js_ss, "lte_rsrq"),
                    rssnr = R.layout.d(js_ss, "lte_rssnr"),
                    timingAdvance = R.layout.d(js_ss, "lte_timing_advance"),
                    cellInfoConnectionStatus = R.layout.d(js_ss, "lte_cell_info_connection_status"))
            } catch (e: JSONException) {
            }
        }

        // Holds both the CDMA and the EVDO readings of one cell. Every key has the cdma_ prefix,
        // the EVDO ones included, for example evdoSnr is filled from cdma_evdo_snr.
        var cellInfoCdma: CdmaCellInfo? = null
        val cellInfoCdmaJson = R.layout.f(json, "CELL_INFO_CDMA")
        if (!cellInfoCdmaJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(cellInfoCdmaJson)
                cellInfoCdma = CdmaCellInfo(
                    bsid = R.layout.d(js_ss, "cdma_bsid"),
                    sysId = R.layout.d(js_ss, "cdma_sys_id"),
                    netId = R.layout.d(js_ss, "cdma_net_id"),
                    lat = R.layout.d(js_ss, "cdma_lat"),
                    lng = R.layout.d(js_ss, "cdma_lng"),
                    cdmaAsu = R.layout.d(js_ss, "cdma_asu"),
                    cdmaDbm = R.layout.d(js_ss, "cdma_dbm"),
                    cdmaEcio = R.layout.d(js_ss, "cdma_ecio"),
                    cdmaLevel = R.layout.d(js_ss, "cdma_level"),
                    evdoDbm = R.layout.d(js_ss, "cdma_evdo_dbm"),
                    evdoEcio = R.layout.d(js_ss, "cdma_evdo_ecio"),
                    evdoLevel = R.layout.d(js_ss, "cdma_evdo_level"),
                    evdoSnr = R.layout.d(js_ss, "cdma_evdo_snr")
                    )
            } catch (e: JSONException) {
            }
        }

        // The identity keys use the wcdma_ prefix, but the three signal keys use cs_wcdma_, so a
        // search for one prefix misses the other group.
        var cellInfoWcdma: WcdmaCellInfo? = null
        val cellInfoWcdmaJson = R.layout.f(json, "CELL_INFO_WCDMA")
        if (!cellInfoWcdmaJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(cellInfoWcdmaJson)
                cellInfoWcdma = WcdmaCellInfo(
                    cid = R.layout.d(js_ss, "wcdma_cid"),
                    lac = R.layout.d(js_ss, "wcdma_lac"), // code
                    mcc = R.layout.d(js_ss, "wcdma_mcc"), // country_code
                    mnc = R.layout.d(js_ss, "wcdma_mnc"),// network_code
                    psc = R.layout.d(js_ss, "wcdma_psc"),
                    uarfcn = R.layout.d(js_ss, "wcdma_uarfcn"),
                    asu = R.layout.d(js_ss, "cs_wcdma_asu"),
                    dbm = R.layout.d(js_ss, "cs_wcdma_dbm"),
                    level = R.layout.d(js_ss, "cs_wcdma_level")
                )
            } catch (e: JSONException) {
            }
        }

        // The carrier id and name plus the more specific carrier id and name, all under
        // sim_-prefixed keys.
        var simInfo: SimInfo? = null
        val simInfoJson = R.layout.f(json, "SIM_CARRIER")
        if (!simInfoJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(simInfoJson)
                simInfo = SimInfo(
                    carrierId = R.layout.d(js_ss, "sim_carrier_id"),
                    carrierName = R.layout.f(js_ss, "sim_carrier_name"),
                    specificCarrierId = R.layout.d(js_ss, "sim_specific_carrier_id"),
                    specificCarrierIdName = R.layout.f(js_ss, "sim_specific_carrier_name")
                )
            } catch (e: JSONException) {
            }
        }

        // The LTE_REFLECTION section fills the lteReflection field. Its four values use a
        // _reflection suffix, which keeps their names apart from the lte_rsrq and lte_rssnr keys
        // of CELL_INFO_LTE.
        var lteSignal: LteSignalInfo? = null
        val lteSignalJson = R.layout.f(json, "LTE_REFLECTION")
        if (!lteSignalJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(lteSignalJson)
                lteSignal = LteSignalInfo(
                    rsrp = R.layout.d( js_ss, "lte_rsrp_reflection"),
                    rsrq = R.layout.d(js_ss, "lte_rsrq_reflection"),
                    rssnr = R.layout.d(js_ss, "lte_rssnr_reflection"),
                    cqi = R.layout.d( js_ss, "lte_cqi_reflection")
                )
            } catch (e: JSONException) {
            }
        }

        // Two flags, screen on and screen locked. A parse failure leaves screenStatus null.
        var screenBlank: ScreenState? = null
        val screenBlankJson = R.layout.f(json, "SCREEN_STATUS")
        if (!screenBlankJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(screenBlankJson)
                screenBlank = ScreenState(
                    isScreenOn = R.layout.a( js_ss, "is_screen_on"),
                    isScreenLocked = R.layout.a( js_ss, "is_screen_locked")
                )
            } catch (e: JSONException) {
            }
        }

        // The model field cardIdForDeviceEuicc is filled from the key
        // esim_card_id_for_default_euicc. The enabled flag and OS version sit beside it.
        var esimInfo: EsimInfo? = null
        val esimInfoJson = R.layout.f(json, "ESIM_STATUS")
        if (!esimInfoJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(esimInfoJson)
                esimInfo = EsimInfo(
                    isEnabled = R.layout.a( js_ss, "esim_is_enabled"),
                    osVersion = R.layout.f(js_ss, "esim_os_version"),
                    cardIdForDeviceEuicc = R.layout.d( js_ss, "esim_card_id_for_default_euicc")
                )
            } catch (e: JSONException) {
            }
        }

        // Unlike the other sections, this one's inner keys are upper case, in the same style as
        // the top-level keys.
        var deviceSetting: DataSettings? = null
        val deviceSettingJson = R.layout.f(json, "DEVICE_SETTINGS")
        if (!deviceSettingJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(deviceSettingJson)
                deviceSetting = DataSettings(
                    isDataEnabled = R.layout.a(js_ss, "IS_DATA_ENABLED"),
                    preferredNetworkMode = R.layout.d(js_ss,"PREFERRED_NETWORK_MODE"),
                    adaptiveConnectivityEnabled = R.layout.a(js_ss, "IS_ADAPTIVE_CONNECTIVITY_ENABLED")
                )
            } catch (e: JSONException) {
            }
        }

        // Legacy per-technology signal values plus the whole signal strength as one string and the
        // time of that reading. Any JSONException here leaves signalStrengthFields null.
        var signalStats: SignalStrengthInfo? = null
        val signalStatsJson = R.layout.f(json, "SIGNAL_STRENGTH_FIELDS")
        if (!signalStatsJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(signalStatsJson)
                signalStats = SignalStrengthInfo(
                    gsmBitErrorRate = R.layout.d(js_ss,"gsm_bit_error_rate"),
                    gsmSignalStrength = R.layout.d(js_ss,"gsm_signal_strength"),
                    cdmaDbm = R.layout.d(js_ss,"cdma_dbm"),
                    cdmaEcio = R.layout.d(js_ss,"cdma_ecio"),
                    evdoDbm = R.layout.d(js_ss,"evdo_dbm"),
                    evdoEcio = R.layout.d(js_ss,"evdo_ecio"),
                    evdoSnr = R.layout.d(js_ss,"evdo_snr"),
                    signalStrengthString = R.layout.f(js_ss,"signal_strength_string"),
                    signalStrengthMsgTime = R.layout.e(js_ss,"signal_strength_time")
                )
            } catch (e: JSONException) {
            }
        }

        // This is the only section handed to its own model type's parser. The fetched text is
        // passed even when it is null or blank, so DataTrafficInfo.fromJsonString decides what
        // those cases produce.
        val dataTraffic = DataTrafficInfo.fromJsonString(R.layout.f(json, "DATA_USAGE"))

        var teleDispInfo: DisplayInfo? = null
        val teleDispInfoJson = R.layout.f(json, "TELEPHONY_DISPLAY_INFO")
        // This if has no braces; the whole try/catch is the single statement it guards, so parsing
        // runs only for non-blank text. The physical-channel block below has the same shape.
        if (!teleDispInfoJson.isNullOrBlank())
            try{
                val js_ss = JSONObject(teleDispInfoJson)
                teleDispInfo= DisplayInfo(
                    displayNetworkTypeInt = R.layout.d(js_ss,"display_network_type_int"),
                    displayOverrideTypeInt = R.layout.d(js_ss,"display_override_network_type_int"),
                    displayNetworkTypeUpdateTimeMs = R.layout.e(js_ss,"display_network_type_update_time")
                )
            } catch (e: JSONException) {
            }

        // The latest public IP, its timestamp and the last_public_ips value are all kept as read;
        // the last of these is not split into a list here.
        var publicIpInfo: PublicIpInfo? = null
        val publicIpInfoJson = R.layout.f(json, "LAST_PUBLIC_IP")
        if (!publicIpInfoJson.isNullOrBlank()) {
            try {
                val js_ss = JSONObject(publicIpInfoJson)
                publicIpInfo = PublicIpInfo(
                    last_public_ip = R.layout.f(js_ss, "last_public_ip"),
                    last_public_ip_timestamp = R.layout.e(js_ss, "last_public_ip_timestamp"),
                    last_public_ips = R.layout.f(js_ss, "last_public_ips")

                )
            } catch (e: JSONException) {
            }
        }

        // The channel configuration stays a single string with a timestamp; nothing here parses
        // what that string contains.
        var physicalChannel: PhysicalChannelInfo? = null
        val physicalChannelJson = R.layout.f(json, "TELEPHONY_PHYSICAL_CHANNEL_CONFIG")
        if (!physicalChannelJson.isNullOrBlank())
            try {
                val js_ss = JSONObject(physicalChannelJson)
                physicalChannel = PhysicalChannelInfo(
                    physical_channel_config_string= R.layout.f(js_ss, "physical_channel_config_string"),
                    physical_channel_config_timestamp=R.layout.e(js_ss, "physical_channel_config_timestamp")
                    )
            } catch (e: JSONException) {
            }


        // ELAPSED_REAL_TIME is read through R.layout.e, but AUDIO_MODE uses getInt, so a snapshot
        // without AUDIO_MODE throws here, after every section has already been parsed.
        val ELAPSED_REAL_TIME = R.layout.e(json, "ELAPSED_REAL_TIME")
        val AUDIO_MODE = json.getInt("AUDIO_MODE")
        // Every section is passed as built, so each can be null on its own. The identity fields
        // come from basicJob and the version and config fields from the required reads above.
        return TelemetrySnapshot(
            id=basicJob.id,
            sequence=basicJob.sequence,
            deviceId=basicJob.deviceId,
            userId=basicJob.userId,
            sessionId=basicJob.sessionId,
            time=basicJob.time,
            appVersion= appVersion,
            deviceSdkInt = SdkInt,
            clientVersionCode = client_vrs_code,
            dcVersionCode = dc_vrs_code,
            androidVersionCode = android_vrs_code,
            dbVersionCode = db_vrs_code ,

            reportConfigRevision = reportConfigRevision,
            reportConfigId = reportConfigId,
            configHash = reportConfigHash,
            cohortId = cohort_id,

            serviceState = serviceState,
            permissionState = permission,
            locationData = locationInfo,
            locationSettings = locationSettings,
            subscriptions = subUsrInfo,
            telephonyData = phoneProps,
            deviceSettings = deviceSetting,

            cellsInfo = CELLS_INFO,
            networkConnectionType = NETWORK_CONNECTION_TYPE,
            systemStatus = sysStat,
            experimental = exp,
            wifiStatus = wifiInfo,
            dhcpStatus = dhcpInfo,
            networkCapability = networkCapabilities,
            batteryStatus = batteryInfo,
            cellInfoGsm = cellInfoGsm,
            cellInfoLte = cellInfoLte,
            cellInfoCdma = cellInfoCdma,
            cellInfoWcdma = cellInfoWcdma,
            simCarrier = simInfo,
            lteReflection = lteSignal,
            screenStatus = screenBlank,
            esimStatus = esimInfo,
            signalStrengthFields = signalStats,
            telephonyDisplayInfo = teleDispInfo,
            lastPublicIp = publicIpInfo,
            dataUsage = dataTraffic,
            physicalChannelConfig = physicalChannel,

            elapsedRealTime = ELAPSED_REAL_TIME,
            audioMode = AUDIO_MODE,
        )
    }
    /**
     * Starts from the JSONObject returned by the superclass encode and adds each snapshot key
     * under the name parseSnapshot reads. Scalars go in with put. Sections go through R.layout.h
     * with the section's toJson result, or with null when the section is absent. The result is the
     * single object that apply and encode return for kind 0.
     */
    fun encodeSnapshot( t: TelemetrySnapshot): JSONObject {
        val json = super.encode(t)

        // parseSnapshot reads all of these version fields with throwing getters, so they must
        // always be present for the output to decode.
        json.put("app_version", t.appVersion)
        json.put("device_sdk_int", t.deviceSdkInt)
        json.put ("app_version", t.appVersion)
        json.put("CLIENT_VRS_CODE", t.clientVersionCode)
        json.put ("DC_VRS_CODE", t.dcVersionCode)
        json.put("ANDROID_VRS",t.androidVersionCode)
        json.put("DB_VRS_CODE", t.dbVersionCode)

        // The config fields are likewise mandatory on decode: getInt for revision and id, and
        // getString for hash and cohort.
        json.put("REPORT_CONFIG_REVISION", t.reportConfigRevision)
        json.put("REPORT_CONFIG_ID", t.reportConfigId)
        json.put( "CONFIG_HASH", t.configHash)
        json.put("COHORT_ID", t.cohortId)

        // Optional sections use safe calls, so an absent section passes null to R.layout.h. On the
        // read side, parseSnapshot treats null or blank section text as a missing section.
        R.layout.h(json, "SERVICE_STATE", t.serviceState?.toJson())
        R.layout.h(json, "PERMISSION_STATE", t.permissionState?.toJson())
        R.layout.h(json, "LOCATION_DATA", t.locationData?.toJson())
        // Location settings get no toJson call. The section is built by hand as a one-key object
        // and stored in its string form, which parseSnapshot turns back into a JSONObject before
        // reading location_enabled.
        R.layout.h(json, "LOCATION_SETTINGS", if (t.locationSettings == null)
                null
            else {
                val js = JSONObject()
                R.layout.h(js, "location_enabled", t.locationSettings.locationEnabled)
                js.toString()
            }
        )

        R.layout.h(json, "SUBSCRIPTIONS", t.subscriptions?.toJson())
        R.layout.h(json, "TELEPHONY_DATA", t.telephonyData?.toJson())
        // CELLS_INFO and NETWORK_CONNECTION_TYPE are written from the raw stored values. On
        // decode, the connection type falls back to -1 if it is missing.
        R.layout.h(json, "CELLS_INFO", t.cellsInfo)
        R.layout.h(json, "NETWORK_CONNECTION_TYPE", t.networkConnectionType)

        R.layout.h(json, "SYSTEM_STATUS", t.systemStatus?.toJson())
        // EXPERIMENTAL is written back as the raw value parseSnapshot kept.
        R.layout.h(json, "EXPERIMENTAL", t.experimental)
        R.layout.h(json, "WIFI_STATUS", t.wifiStatus?.toJson())
        R.layout.h(json, "DHCP_STATUS", t.dhcpStatus?.toJson())
        R.layout.h(json, "NETWORK_CAPABILITY", t.networkCapability?.toJson())
        R.layout.h(json, "BATTERY_STATUS", t.batteryStatus?.toJson())

        // Each radio technology has its own optional section, so one snapshot can carry several
        // cell descriptions at once, or none.
        R.layout.h(json, "CELL_INFO_GSM", t.cellInfoGsm?.toJson())
        R.layout.h(json, "CELL_INFO_LTE", t.cellInfoLte?.toJson())
        R.layout.h(json, "CELL_INFO_CDMA", t.cellInfoCdma?.toJson())
        R.layout.h(json, "CELL_INFO_WCDMA", t.cellInfoWcdma?.toJson())
        R.layout.h(json, "SIM_CARRIER", t.simCarrier?.toJson())
        R.layout.h(json, "LTE_REFLECTION", t.lteReflection?.toJson())
        R.layout.h(json, "SCREEN_STATUS", t.screenStatus?.toJson())
        R.layout.h(json, "ESIM_STATUS", t.esimStatus?.toJson())
        R.layout.h(json, "DEVICE_SETTINGS", t.deviceSettings?.toJson())
        R.layout.h(json, "SIGNAL_STRENGTH_FIELDS", t.signalStrengthFields?.toJson())
        // DATA_USAGE is the only section serialized with toJsonString instead of toJson. It is the
        // counterpart of DataTrafficInfo.fromJsonString on the decode side.
        R.layout.h(json, "DATA_USAGE", t.dataUsage?.toJsonString())
        R.layout.h(json, "TELEPHONY_DISPLAY_INFO", t.telephonyDisplayInfo?.toJson())
        R.layout.h(json, "LAST_PUBLIC_IP", t.lastPublicIp?.toJson())
        R.layout.h(json, "TELEPHONY_PHYSICAL_CHANNEL_CONFIG", t.physicalChannelConfig?.toJson())
        R.layout.h(json, "ELAPSED_REAL_TIME", t.elapsedRealTime)
        // AUDIO_MODE is written with a plain put, unlike ELAPSED_REAL_TIME, and parseSnapshot
        // requires it through getInt.
        json.put("AUDIO_MODE", t.audioMode)

        return json
    }

    /**
     * Adds the traceroute arrays, endpoint and IP address on top of the superclass encoding.
     * decode reads TRACEROUTE and TR_EVENTS back as text and re-parses them with JSONArray, so
     * their stored values must produce JSON array text or decoding throws.
     */
    fun encodeTraceroute( t: TracerouteReport): JSONObject {
        val json = super.encode(t)

        // Time is written here under TIME, while the traceroute branch of decode takes its time
        // from parseCommonFields rather than reading this key itself.
        json.put("TIME", t.time)
        R.layout.h(json, "TRACEROUTE", t.traceroute)
        R.layout.h(json, "TR_EVENTS", t.trEvents)
        R.layout.h(json, "TR_ENDPOINT", t.trEndpoint)
        R.layout.h(json, "TR_IP_ADDRESS", t.trIpAddress)
        return json
    }
}
