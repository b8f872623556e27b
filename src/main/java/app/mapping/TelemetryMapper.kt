package app.mapping

import androidx.appcompat.R

import c4.TelemetrySnapshot
import c4.SignalStrengthInfo
import c4.WcdmaCellInfo
import c4.DisplayInfo
import c4.PhysicalChannelInfo
import c4.DataTrafficInfo
import c4.UdppTestInfo
import c4.EsimInfo
import c4.PublicIpInfo
import c4.ScreenState

import m5.Converter

class TelemetryMapper(@JvmField val mode: Int) : Converter {
    /**
     * Both the parameter and the result are typed Any?, so the compiler checks nothing here. The
     * caller must pass the type that matches mode, and gets back a HashMap<String, Any?> for modes
     * 0 and 1 or a String for any other mode.
     */
    override fun convert(input: Any?): Any? {
        when (mode) {
            0 -> {
                // The cast throws when input is null or is not a TelemetrySnapshot, so a mode
                // mismatch fails here, before any entry is built.
                val snapshot = input as TelemetrySnapshot
                // A new map is made on every call, so no state is shared between calls. The add
                // helpers further down write into this same instance, and that instance is what
                // this branch returns.
                val map = hashMapOf<String, Any?>()

                // These header fields use direct indexed assignment, which stores the key even
                // when the value is null. The directly assigned keys from _id to
                // NETWORK_CONNECTION_TYPE are therefore always present in the returned map.
                map["_id"] = snapshot.id
                map["TIME"] = snapshot.time
                map["NAME"] = snapshot.name
                map["ANDROID_SDK"] = snapshot.androidSdk
                // ANDROID_VRS goes through R.id.g rather than direct assignment, as every entry
                // from CELLS_INFO onward does, so the always-stored rule of the neighbouring
                // direct assignments does not automatically extend to it.
                R.id.g(map, "ANDROID_VRS", snapshot.androidVersion)
                map["APP_VRS_CODE"] = snapshot.appVersionCode
                map["CLIENT_VRS_CODE"] = snapshot.clientVersionCode
                map["APP_VRS_CODE"] = snapshot.appVersionCode
                map["DC_VRS_CODE"] = snapshot.dcVersionCode
                map["DB_VRS_CODE"] = snapshot.dbVersionCode
                map["REPORT_CONFIG_REVISION"] = snapshot.reportConfigRevision
                map["REPORT_CONFIG_ID"] = snapshot.reportConfigId
                map["CONFIG_HASH"] = snapshot.configHash
                map["COHORT_ID"] = snapshot.cohortId
                map["NETWORK_CONNECTION_TYPE"] = snapshot.networkConnectionType
                // CELLS_INFO is handed over exactly as the snapshot holds it; no conversion or
                // flattening of the cell list happens in this method.
                R.id.g(map, "CELLS_INFO", snapshot.cellsInfo)

                // dataSettings is read once into a local so the three entries below all null-check
                // the same reference. When it is null, every value passed for these three keys is
                // null.
                val dataSettings = snapshot.dataSettings
                // Each Boolean becomes an integer: true gives 1 and false gives 0. A null flag, or
                // a null dataSettings, stays null through the safe calls, so three states survive.
                // The same ?.let pattern is used for every flag in this method.
                R.id.g(map, "DATA_ENABLED", dataSettings?.dataEnabled?.let { if (it) 1 else 0 })
                R.id.g(map, "PREFERRED_NETWORK_MODE", dataSettings?.preferredNetworkMode)
                R.id.g(map, "ADAPTIVE_CONNECTIVITY_ENABLED", dataSettings?.adaptiveConnectivityEnabled?.let { if (it) 1 else 0 })

                val serviceState = snapshot.serviceState
                // isManual is tested directly once serviceState is non-null, so SS_IS_MANUAL is
                // always 0 or 1 when serviceState exists and null only when serviceState is null.
                // SS_ROAMING follows the same rule, while SS_IS_USING_CARRIER_AGGREGATION can be
                // null even when serviceState exists.
                R.id.g(map, "SS_IS_MANUAL", serviceState?.let { if (it.isManual) 1 else 0 })
                R.id.g(map, "SS_OPERATOR_ALPHA_LNG", serviceState?.operatorAlphaLong)
                R.id.g(map, "SS_OPERATOR_NUM", serviceState?.operatorNumeric)
                R.id.g(map, "SS_ROAMING", serviceState?.let { if (it.roaming) 1 else 0 })
                R.id.g(map, "SS_STATE", serviceState?.state)
                R.id.g(map, "SS_IS_USING_CARRIER_AGGREGATION", serviceState?.usingCarrierAggregation?.let { if(it) 1 else 0 })
                R.id.g(map, "SS_STRING_VALUE", serviceState?.stringValue)
                // SS_CELL_BANDWIDTHS and NETWORK_REGISTRATION_INFO pass their values unchanged,
                // whatever their type, with no 1/0 conversion.
                R.id.g(map, "SS_CELL_BANDWIDTHS", serviceState?.cellBandwidths)
                R.id.g(map, "SS_UPDATE_TIME", serviceState?.updateTime)
                R.id.g(map, "NETWORK_REGISTRATION_INFO", serviceState?.networkRegistrationInfo)

                // PermissionStatus
                val permissionStatus = snapshot.permissionStatus
                // The permission values are passed as the permissionStatus fields hold them, with
                // no 1/0 conversion, and all four are null when permissionStatus is null.
                R.id.g(map, "PM_READ_PHONE_STATE",           permissionStatus?.readPhoneState)
                R.id.g(map, "PM_ACCESS_FINE_LOCATION",       permissionStatus?.accessFineLocation)
                R.id.g(map, "PM_ACCESS_COARSE_LOCATION",     permissionStatus?.accessCoarseLocation)
                R.id.g(map, "PM_ACCESS_BACKGROUND_LOCATION", permissionStatus?.accessBackgroundLocation)

                // LocationInfo, only written when latitude and longitude are both known
                val locationInfo = snapshot.locationInfo
                // Both coordinates must be non-null, but altitude, accuracy, speed and the other
                // fields inside the block may still be null. For example, latitude 51.5 with
                // longitude null skips all nine calls, including ALTITUDE, even if an altitude is
                // known.
                if (locationInfo != null && locationInfo.latitude != null && locationInfo.longitude != null) {
                    R.id.g(map, "ALTITUDE",            locationInfo.altitude)
                    R.id.g(map, "LATITUDE",            locationInfo.latitude)
                    R.id.g(map, "LONGITUDE",           locationInfo.longitude)
                    R.id.g(map, "LOC_ACCURACY",        locationInfo.accuracy)
                    R.id.g(map, "LOC_AGE",             locationInfo.age)
                    R.id.g(map, "LOC_MOCKING_ENABLED", locationInfo.mockingEnabled?.let { if (it) 1 else 0 })
                    R.id.g(map, "LOC_SPEED",           locationInfo.speed)
                    R.id.g(map, "LOC_TIME",            locationInfo.time)
                    R.id.g(map, "LOC_PROVIDER",        locationInfo.provider)
                }

                // LocationState
                val locationState = snapshot.locationState
                // Unlike most groups, LOC_ENABLED is not passed at all when locationState is null,
                // rather than being passed as null. A non-null locationState with a null enabled
                // flag still passes null.
                if (locationState != null) {
                    R.id.g(map, "LOC_ENABLED", locationState.enabled?.let { if (it) 1 else 0 })
                }

                // SubscriptionInfo
                val subInfo = snapshot.subscriptionInfo
                // When subscriptionInfo is null, every SB_ value passed is null. SB_DATA_ROAMING
                // is passed as stored, without the 1/0 conversion that the SB_IS_ flags and
                // SB_IS_EMBEDDED receive.
                R.id.g(map, "SB_ACTIVE_COUNT",   subInfo?.activeCount)
                R.id.g(map, "SB_CARRIER_NAME",   subInfo?.carrierName)
                R.id.g(map, "SB_DATA_ROAMING",   subInfo?.dataRoaming)
                R.id.g(map, "SB_DISPLAY_NAME",   subInfo?.displayName)
                R.id.g(map, "SB_ID",             subInfo?.subscriptionId)
                R.id.g(map, "SB_IS_DATA_SIM",    subInfo?.isDataSim?.let { if (it) 1 else 0 })
                R.id.g(map, "SB_IS_DEFAULT_SIM", subInfo?.isDefaultSim?.let { if (it) 1 else 0 })
                R.id.g(map, "SB_IS_SMS_SIM",     subInfo?.isSmsSim?.let { if (it) 1 else 0 })
                R.id.g(map, "SB_IS_VOICE_SIM",   subInfo?.isVoiceSim?.let { if (it) 1 else 0 })
                R.id.g(map, "SB_MCCMNC_LIST",    subInfo?.mccMncList)
                R.id.g(map, "SB_NETWORK_ID",     subInfo?.networkId)
                R.id.g(map, "SB_SLOT_INDEX",     subInfo?.slotIndex)
                R.id.g(map, "SB_CARD_ID",        subInfo?.cardId)
                R.id.g(map, "SB_IS_EMBEDDED",    subInfo?.isEmbedded?.let { if (it) 1 else 0 })
                R.id.g(map, "SB_ACTIVE_DATA_ID", subInfo?.activeDataId)

                // PhoneState
                val phoneState = snapshot.phoneState
                // The phone state values are passed unchanged, except isNetworkRoaming,
                // capabilitySlicingSupported, isDataCapable and isDataConnectionAllowed, which go
                // through the 1/0 conversion.
                R.id.g(map, "CALL_STATE",                   phoneState?.callState)
                R.id.g(map, "DATA_ACTIVITY",                phoneState?.dataActivity)
                R.id.g(map, "DATA_STATE",                   phoneState?.dataState)
                R.id.g(map, "IS_NETWORK_ROAMING",           phoneState?.isNetworkRoaming?.let { if (it) 1 else 0 })
                R.id.g(map, "CAPABILITY_SLICING_SUPPORTED", phoneState?.capabilitySlicingSupported?.let { if (it) 1 else 0 })
                R.id.g(map, "NETWORK_ID",                   phoneState?.networkId)
                R.id.g(map, "NETWORK_ID_SIM",               phoneState?.networkIdSim)
                R.id.g(map, "NETWORK_NAME",                 phoneState?.networkName)
                R.id.g(map, "NETWORK_NAME_SIM",             phoneState?.networkNameSim)
                R.id.g(map, "NETWORK_TYPE_INT",             phoneState?.networkTypeInt)
                R.id.g(map, "VOICE_NETWORK_TYPE_INT",       phoneState?.voiceNetworkTypeInt)
                R.id.g(map, "ACTIVE_MODEM_COUNT",           phoneState?.activeModemCount)
                R.id.g(map, "SUPPORTED_MODEM_COUNT",        phoneState?.supportedModemCount)
                R.id.g(map, "IS_DATA_CAPABLE",              phoneState?.isDataCapable?.let { if (it) 1 else 0 })
                R.id.g(map, "IS_DATA_CONNECTION_ALLOWED",   phoneState?.isDataConnectionAllowed?.let { if (it) 1 else 0 })
                R.id.g(map, "DATA_DISABLED_REASONS",        phoneState?.dataDisabledReasons)

                // AppStateInfo
                val appStateInfo = snapshot.appStateInfo
                // The four app-state flags become 1, 0 or null, while APP_STANDBY_BUCKET is passed
                // as its raw value.
                R.id.g(map, "IS_APP_INACTIVE",        appStateInfo?.isAppInactive?.let { if (it) 1 else 0 })
                R.id.g(map, "FOREGROUND_APP_PROCESS", appStateInfo?.foregroundAppProcess?.let { if (it) 1 else 0 })
                R.id.g(map, "IS_DEVICE_IDLE",         appStateInfo?.isDeviceIdle?.let { if (it) 1 else 0 })
                R.id.g(map, "IS_POWER_SAVE_MODE",     appStateInfo?.isPowerSaveMode?.let { if (it) 1 else 0 })
                R.id.g(map, "APP_STANDBY_BUCKET",     appStateInfo?.appStandbyBucket)
                // EXPERIMENTAL is read straight from the snapshot, not from appStateInfo, so its
                // value does not depend on whether appStateInfo is null.
                R.id.g(map, "EXPERIMENTAL", snapshot.experimental)


                // WifiInfo
                val wifiInfo = snapshot.wifiInfo
                // A null wifiInfo makes all twenty-two wifi values null, WIFI_ON included. So a
                // null WIFI_ON means no wifiInfo object, while 0 means the object reported wifi
                // off. hiddenSsid, is80211mc, isPasspoint and wifiOn are the flags converted to
                // 1/0 in this block.
                R.id.g(map, "WF_BSSID",            wifiInfo?.bssid)
                R.id.g(map, "WF_FREQ",             wifiInfo?.frequency)
                R.id.g(map, "WF_SSID",             wifiInfo?.ssid)
                R.id.g(map, "WF_HIDDEN_SSID",      wifiInfo?.hiddenSsid?.let { if (it) 1 else 0 })
                R.id.g(map, "WF_LINK_SPD",         wifiInfo?.linkSpeed)
                R.id.g(map, "WF_RSSI",             wifiInfo?.rssi)
                R.id.g(map, "WF_IP",               wifiInfo?.ip)
                R.id.g(map, "WF_SUPPLICANT_STATE", wifiInfo?.supplicantState)
                R.id.g(map, "WF_CAPABILITIES",     wifiInfo?.capabilities)
                R.id.g(map, "WF_CENTER_FQ_0",      wifiInfo?.centerFrequency0)
                R.id.g(map, "WF_CENTER_FQ_1",      wifiInfo?.centerFrequency1)
                R.id.g(map, "WF_CHANNEL_WD",       wifiInfo?.channelWidth)
                // WF_FQ comes from scanFrequency while WF_FREQ above comes from frequency. The two
                // keys hold different fields and are not duplicates.
                R.id.g(map, "WF_FQ",               wifiInfo?.scanFrequency)
                R.id.g(map, "WF_80211MC",          wifiInfo?.is80211mc?.let { if (it) 1 else 0 })
                R.id.g(map, "WF_PASSPOINT",        wifiInfo?.isPasspoint?.let { if (it) 1 else 0 })
                R.id.g(map, "WF_LEVEL",            wifiInfo?.level)
                R.id.g(map, "WF_OPERATOR_NAME",    wifiInfo?.operatorName)
                R.id.g(map, "WF_VENUE_NAME",       wifiInfo?.venueName)
                R.id.g(map, "WF_SCAN_AGE",         wifiInfo?.scanAge)
                R.id.g(map, "WIFI_ON",             wifiInfo?.wifiOn?.let { if (it) 1 else 0 })
                R.id.g(map, "WF_STANDARD",         wifiInfo?.wifiStandard)
                R.id.g(map, "WF_SUBSCRIPTION_ID",  wifiInfo?.subscriptionId)


                // DhcpInfo
                val dhcpInfo = snapshot.dhcpInfo
                // The DHCP values are passed exactly as stored; no address formatting or
                // byte-order conversion happens in this method.
                R.id.g(map, "DHCP_DNS1",        dhcpInfo?.dns1)
                R.id.g(map, "DHCP_DNS2",        dhcpInfo?.dns2)
                R.id.g(map, "DHCP_GATEWAY",     dhcpInfo?.gateway)
                R.id.g(map, "DHCP_IP",          dhcpInfo?.ip)
                R.id.g(map, "DHCP_LEASE_DUR",   dhcpInfo?.leaseDuration)
                R.id.g(map, "DHCP_NETMASK",     dhcpInfo?.netmask)
                R.id.g(map, "DHCP_SERVER_ADDR", dhcpInfo?.serverAddress)

                // NetworkCapabilities
                val nc = snapshot.networkCapabilities
                // All thirty-one capability flags in this block use the 1/0 conversion. Only the
                // two bandwidth values pass through as numbers.
                R.id.g(map, "NC_IS_CAPTIVE_PORTAL",         nc?.isCaptivePortal?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_CBS_AVAILABLE",          nc?.isCbsAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_DUN_AVAILABLE",          nc?.isDunAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_EIMS_AVAILABLE",         nc?.isEimsAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_FOREGROUND_APPS",        nc?.isForegroundApps?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_FOTA_AVAILABLE",         nc?.isFotaAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_IA_AVAILABLE",           nc?.isIaAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_IMS_AVAILABLE",          nc?.isImsAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_INTERNET_AVAILABLE",     nc?.isInternetAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_MMS_AVAILABLE",          nc?.isMmsAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_RCS_AVAILABLE",          nc?.isRcsAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_SUPL_AVAILABLE",         nc?.isSuplAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_WIFI_P2P_AVAILABLE",     nc?.isWifiP2pAvailable?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_XCAP_AVAILABLE",         nc?.isXcapAvailable?.let { if (it) 1 else 0 })
                // The NOT_ keys keep the negative sense of their source: isNotMetered true gives
                // NC_IS_NOT_METERED 1, and false gives 0.
                R.id.g(map, "NC_IS_NOT_CONGESTED",          nc?.isNotCongested?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_NOT_METERED",            nc?.isNotMetered?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_NOT_RESTRICTED",         nc?.isNotRestricted?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_NOT_ROAMING",            nc?.isNotRoaming?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_NOT_SUSPENDED",          nc?.isNotSuspended?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_NOT_VPN",                nc?.isNotVpn?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_TRUSTED",                nc?.isTrusted?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_VALIDATED",              nc?.isValidated?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_TRANSPORT_BLUETOOTH",    nc?.isTransportBluetooth?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_TRANSPORT_CELLULAR",     nc?.isTransportCellular?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_TRANSPORT_ETHERNET",     nc?.isTransportEthernet?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_TRANSPORT_LOWPAN",       nc?.isTransportLowpan?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_TRANSPORT_VPN",          nc?.isTransportVpn?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_TRANSPORT_WIFI",         nc?.isTransportWifi?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_TRANSPORT_WIFI_AWARE",   nc?.isTransportWifiAware?.let { if (it) 1 else 0 })
                // Both bandwidth values are passed as stored, with no unit change and no null
                // substitution.
                R.id.g(map, "NC_UPSTREAM_BANDWIDTH_KBPS",   nc?.upstreamBandwidthKbps)
                R.id.g(map, "NC_DOWNSTREAM_BANDWIDTH_KBPS", nc?.downstreamBandwidthKbps)
                R.id.g(map, "NC_IS_NETWORK_ENTERPRISE",     nc?.isNetworkEnterprise?.let { if (it) 1 else 0 })
                R.id.g(map, "NC_IS_CONNECTED_TO_HEAD_UNIT", nc?.isConnectedToHeadUnit?.let { if (it) 1 else 0 })

                // BatteryInfo
                val batteryInfo = snapshot.batteryInfo
                // Level and scale are passed as separate entries and not combined into a
                // percentage, so level 45 with scale 100 stays as two values. Only BT_PRESENT is
                // converted to 1/0.
                R.id.g(map, "BT_LEVEL",   batteryInfo?.level)
                R.id.g(map, "BT_SCALE",   batteryInfo?.scale)
                R.id.g(map, "BT_HEALTH",  batteryInfo?.health)
                R.id.g(map, "BT_PLUGGED", batteryInfo?.plugged)
                R.id.g(map, "BT_STATUS",  batteryInfo?.status)
                R.id.g(map, "BT_TECH",    batteryInfo?.technology)
                R.id.g(map, "BT_TEMP",    batteryInfo?.temperature)
                R.id.g(map, "BT_VOLT",    batteryInfo?.voltage)
                R.id.g(map, "BT_PRESENT", batteryInfo?.present?.let { if (it) 1 else 0 })

                // GsmCellInfo
                val gsm = snapshot.gsmCellInfo
                // Each radio technology has its own block and key prefix, so a snapshot with
                // several cell infos yields every prefix side by side. The CS_GSM_ values come
                // from the same gsmCellInfo object as the identity values above them.
                R.id.g(map, "GSM_CID",      gsm?.cid)
                R.id.g(map, "GSM_LAC",      gsm?.lac)
                R.id.g(map, "GSM_MCC",      gsm?.mcc)
                R.id.g(map, "GSM_MNC",      gsm?.mnc)
                R.id.g(map, "GSM_ARFCN",    gsm?.arfcn)
                R.id.g(map, "GSM_BSIC",     gsm?.bsic)
                R.id.g(map, "CS_GSM_ASU",   gsm?.asu)
                R.id.g(map, "CS_GSM_DBM",   gsm?.dbm)
                R.id.g(map, "CS_GSM_LEVEL", gsm?.level)

                // LteCellInfo
                val lte = snapshot.lteCellInfo
                // A null lteCellInfo makes all thirteen LTE values null. LTE_CI_CONNECTION_STATUS
                // passes connectionStatus unchanged.
                R.id.g(map, "LTE_CI",                   lte?.ci)
                R.id.g(map, "LTE_PCI",                  lte?.pci)
                R.id.g(map, "LTE_TAC",                  lte?.tac)
                R.id.g(map, "LTE_MCC",                  lte?.mcc)
                R.id.g(map, "LTE_MNC",                  lte?.mnc)
                R.id.g(map, "LTE_EARFCN",               lte?.earfcn)
                R.id.g(map, "CS_LTE_ASU",               lte?.asu)
                // CS_LTE_RSRQ and CS_LTE_RSSNR read from lteCellInfo, while LTE_RSRQ and LTE_RSSNR
                // further down read from lteSignalInfo. Both pairs are passed, and their values
                // can differ.
                R.id.g(map, "CS_LTE_RSRQ",              lte?.rsrq)
                R.id.g(map, "CS_LTE_RSSNR",             lte?.rssnr)
                R.id.g(map, "CS_LTE_DBM",               lte?.dbm)
                R.id.g(map, "CS_LTE_LEVEL",             lte?.level)
                R.id.g(map, "CS_LTE_TIMING_ADVANCE",    lte?.timingAdvance)
                R.id.g(map, "LTE_CI_CONNECTION_STATUS", lte?.connectionStatus)
                // CdmaCellInfo
                val cdma = snapshot.cdmaCellInfo
                // CDMA_LAT and CDMA_LNG come from the CDMA cell object and do not depend on the
                // location guard above. They are passed even when LATITUDE and LONGITUDE were
                // skipped.
                R.id.g(map, "CDMA_BSID",     cdma?.bsid)
                R.id.g(map, "CDMA_SYS_ID",   cdma?.systemId)
                R.id.g(map, "CDMA_NET_ID",   cdma?.networkId)
                R.id.g(map, "CDMA_LAT",      cdma?.latitude)
                R.id.g(map, "CDMA_LNG",      cdma?.longitude)
                // The CS_CDMA_ and CS_EVDO_ keys come from cdmaCellInfo. The similarly named
                // CDMA_DBM, CDMA_ECIO and EVDO_ keys come from the signal strength helper, so they
                // are separate keys with possibly different values.
                R.id.g(map, "CS_CDMA_ASU",   cdma?.cdmaAsu)
                R.id.g(map, "CS_CDMA_DBM",   cdma?.cdmaDbm)
                R.id.g(map, "CS_CDMA_ECIO",  cdma?.cdmaEcio)
                R.id.g(map, "CS_CDMA_LEVEL", cdma?.cdmaLevel)
                R.id.g(map, "CS_EVDO_DBM",   cdma?.evdoDbm)
                R.id.g(map, "CS_EVDO_ECIO",  cdma?.evdoEcio)
                R.id.g(map, "CS_EVDO_LEVEL", cdma?.evdoLevel)
                R.id.g(map, "CS_EVDO_SNR",   cdma?.evdoSnr)

                // WcdmaCellInfo
                addWcdmaCellInfo(snapshot.wcdmaCellInfo, map)

                // SimInfo
                val simInfo = snapshot.simInfo
                // SIM_CARRIER_NAME from simInfo and SB_CARRIER_NAME from subscriptionInfo are
                // separate keys read from separate objects.
                R.id.g(map, "SIM_CARRIER_ID",            simInfo?.carrierId)
                R.id.g(map, "SIM_CARRIER_NAME",          simInfo?.carrierName)
                R.id.g(map, "SIM_SPECIFIC_CARRIER_ID",   simInfo?.specificCarrierId)
                R.id.g(map, "SIM_SPECIFIC_CARRIER_NAME", simInfo?.specificCarrierName)

                // LteSignalInfo
                val lteSignal = snapshot.lteSignalInfo
                // LTE_CQI exists only in this signal block and has no counterpart in the
                // lteCellInfo block above.
                R.id.g(map, "LTE_RSRP",  lteSignal?.rsrp)
                R.id.g(map, "LTE_RSRQ",  lteSignal?.rsrq)
                R.id.g(map, "LTE_RSSNR", lteSignal?.rssnr)
                R.id.g(map, "LTE_CQI",   lteSignal?.cqi)

                // ScreenState
                addScreenState(snapshot.screenState, map)

                // EsimInfo
                addEsimInfo(snapshot.esimInfo, map)

                // SignalStrengthInfo
                addSignalStrengthInfo(snapshot.signalStrengthInfo, map)

                // DisplayInfo
                addDisplayInfo(snapshot.displayInfo, map)

                // Public IP info
                addPublicIpInfo(snapshot.publicIpInfo, map)

                // Data traffic info
                addDataTrafficInfo(snapshot.dataTrafficInfo, map)

                // Physical channel info
                addPhysicalChannelInfo(snapshot.physicalChannelInfo, map)

                // Elapsed real time
                R.id.g(map, "ELAPSED_REAL_TIME", snapshot.elapsedRealTime)

                // Audio mode
                R.id.g(map, "AUDIO_MODE", snapshot.audioMode)

                // The returned map is the same instance that every helper call wrote into. Because
                // it is a HashMap, iterating it does not follow the order in which entries were
                // written, so readers must look entries up by key.
                return map
            }
            1 -> {
                // As in mode 0, the cast throws when input is null or has any other type.
                val testInfo = input as UdppTestInfo
                // hashMapOf stores both pairs directly, so both keys are present even when
                // testName or events is null. events is put in unchanged, not rendered through
                // listToString.
                return hashMapOf(
                    "UDPP_TEST_NAME" to testInfo.testName,
                    "UDPP_EVENTS" to testInfo.events
                )
            }
            else -> {
                // At runtime the cast checks only that input is a List, because element types are
                // erased. A non-List or null input throws, while a list of any element type is
                // accepted, since listToString only calls toString on each element.
                @Suppress("UNCHECKED_CAST")
                return listToString(input as List<Any?>)
            }
        }
    }

    /**
     * A null wcdmaInfo makes all nine values null, so the same nine keys are offered whether or
     * not a WCDMA cell was seen. This helper is public, never reads mode, and writes into whatever
     * HashMap it is given.
     */
    fun addWcdmaCellInfo(wcdmaInfo: WcdmaCellInfo?, destinationMap : HashMap<String, Any?>) {
        R.id.g(destinationMap, "WCDMA_CID", wcdmaInfo?.cid)
        R.id.g(destinationMap, "WCDMA_LAC", wcdmaInfo?.lac)
        R.id.g(destinationMap, "WCDMA_MCC", wcdmaInfo?.mcc)
        R.id.g(destinationMap, "WCDMA_MNC", wcdmaInfo?.mnc)
        R.id.g(destinationMap, "WCDMA_PSC", wcdmaInfo?.psc)
        R.id.g(destinationMap, "WCDMA_UARFCN", wcdmaInfo?.uarfcn)
        R.id.g(destinationMap, "CS_WCDMA_ASU", wcdmaInfo?.asu)
        R.id.g(destinationMap, "CS_WCDMA_DBM", wcdmaInfo?.dbm)
        R.id.g(destinationMap, "CS_WCDMA_LEVEL", wcdmaInfo?.level)
    }

    /**
     * The twenty-five traffic values are passed as stored, and no delta is computed here: the
     * DT_DELTA_ values arrive ready-made. A stored delta of 0 therefore passes 0, while a null
     * dataTrafficInfo passes null for every key.
     */
    fun addDataTrafficInfo(dataTrafficInfo: DataTrafficInfo?, destinationMap: HashMap<String, Any?>) {
        R.id.g(destinationMap, "DT_DELTA_TX_BYTES_WIFI", dataTrafficInfo?.deltaTxBytesWifi)
        R.id.g(destinationMap, "DT_DELTA_RX_BYTES_WIFI", dataTrafficInfo?.deltaRxBytesWifi)
        R.id.g(destinationMap, "DT_DELTA_TX_BYTES_CELL", dataTrafficInfo?.deltaTxBytesCell)
        R.id.g(destinationMap, "DT_DELTA_RX_BYTES_CELL", dataTrafficInfo?.deltaRxBytesCell)
        // DT_DELTA_INTERVAL is passed next to the deltas without being divided into them, so
        // turning a delta into a rate is left to whoever reads the map.
        R.id.g(destinationMap, "DT_DELTA_INTERVAL", dataTrafficInfo?.deltaInterval)
        R.id.g(destinationMap, "DT_DELTA_TX_DROPS_WIFI", dataTrafficInfo?.deltaTxDropsWifi)
        R.id.g(destinationMap, "DT_DELTA_TX_PACKETS_WIFI", dataTrafficInfo?.deltaTxPacketsWifi)
        R.id.g(destinationMap, "DT_DELTA_TX_DROPS_CELL", dataTrafficInfo?.deltaTxDropsCell)
        R.id.g(destinationMap, "DT_DELTA_TX_PACKETS_CELL", dataTrafficInfo?.deltaTxPacketsCell)
        R.id.g(destinationMap, "DT_DELTA_RX_DROPS_WIFI", dataTrafficInfo?.deltaRxDropsWifi)
        R.id.g(destinationMap, "DT_DELTA_RX_PACKETS_WIFI", dataTrafficInfo?.deltaRxPacketsWifi)
        R.id.g(destinationMap, "DT_DELTA_RX_DROPS_CELL", dataTrafficInfo?.deltaRxDropsCell)
        R.id.g(destinationMap, "DT_DELTA_RX_PACKETS_CELL", dataTrafficInfo?.deltaRxPacketsCell)
        R.id.g(destinationMap, "DT_TOT_TX_DROPS_WIFI", dataTrafficInfo?.totalTxDropsWifi)
        R.id.g(destinationMap, "DT_TOT_TX_PACKETS_WIFI", dataTrafficInfo?.totalTxPacketsWifi)
        R.id.g(destinationMap, "DT_TOT_TX_DROPS_CELL", dataTrafficInfo?.totalTxDropsCell)
        R.id.g(destinationMap, "DT_TOT_TX_PACKETS_CELL", dataTrafficInfo?.totalTxPacketsCell)
        R.id.g(destinationMap, "DT_TOT_RX_DROPS_WIFI", dataTrafficInfo?.totalRxDropsWifi)
        R.id.g(destinationMap, "DT_TOT_RX_PACKETS_WIFI", dataTrafficInfo?.totalRxPacketsWifi)
        R.id.g(destinationMap, "DT_TOT_RX_DROPS_CELL", dataTrafficInfo?.totalRxDropsCell)
        R.id.g(destinationMap, "DT_TOT_RX_PACKETS_CELL", dataTrafficInfo?.totalRxPacketsCell)
        R.id.g(destinationMap, "DT_TOT_RX_BYTES_CELL", dataTrafficInfo?.totalRxBytesCell)
        R.id.g(destinationMap, "DT_TOT_RX_BYTES_WIFI", dataTrafficInfo?.totalRxBytesWifi)
        R.id.g(destinationMap, "DT_TOT_TX_BYTES_CELL", dataTrafficInfo?.totalTxBytesCell)
        R.id.g(destinationMap, "DT_TOT_TX_BYTES_WIFI", dataTrafficInfo?.totalTxBytesWifi)
    }

    /**
     * Only esimEnabled is converted to 1/0. The OS version and card id pass unchanged, and all
     * three are null when esimInfo is null.
     */
    fun addEsimInfo(esimInfo: EsimInfo?, destinationMap: HashMap<String, Any?>) {
        R.id.g(destinationMap, "IS_ESIM_ENABLED", esimInfo?.esimEnabled?.let { if(it) 1 else 0 })
        R.id.g(destinationMap, "ESIM_OS_VERSION", esimInfo?.osVersion)
        R.id.g(destinationMap, "ESIM_CARD_ID_FOR_DEFAULT_EUICC", esimInfo?.cardIdForDefaultEuicc)
    }

    /**
     * LAST_PUBLIC_IPS is passed as stored and not joined into a string; listToString is not
     * applied to it.
     */
    fun addPublicIpInfo(publicIp: PublicIpInfo?, destinationMap: HashMap<String, Any?>) {
        R.id.g(destinationMap, "LAST_PUBLIC_IP", publicIp?.lastPublicIp)
        R.id.g(destinationMap, "LAST_PUBLIC_IP_TIMESTAMP", publicIp?.timestamp)
        R.id.g(destinationMap, "LAST_PUBLIC_IPS", publicIp?.lastPublicIps)
    }

    /**
     * Each screen flag becomes 1, 0 or null, and a null screenState makes both values null.
     */
    fun addScreenState(screenState: ScreenState?, destinationMap: HashMap<String, Any?>) {
        R.id.g(destinationMap, "SCREEN_ON", screenState?.screenOn?.let { if(it) 1 else 0 })
        R.id.g(destinationMap, "SCREEN_LOCKED", screenState?.screenLocked?.let { if(it) 1 else 0 })
    }

    /**
     * All nine signal values pass unchanged, including the text in SIGNAL_STRENGTH_STRING.
     * SIGNAL_STRENGTH_TIME comes from this object and is separate from the snapshot's own TIME.
     */
    fun addSignalStrengthInfo(signalStrength: SignalStrengthInfo?, destinationMap: HashMap<String, Any?>) {
        R.id.g(destinationMap, "GSM_SIGNAL_STRENGTH", signalStrength?.gsmSignalStrength)
        R.id.g(destinationMap, "GSM_BIT_ERROR_RATE", signalStrength?.gsmBitErrorRate)
        R.id.g(destinationMap, "CDMA_DBM", signalStrength?.cdmaDbm)
        R.id.g(destinationMap, "CDMA_ECIO", signalStrength?.cdmaEcio)
        R.id.g(destinationMap, "EVDO_DBM", signalStrength?.evdoDbm)
        R.id.g(destinationMap, "EVDO_ECIO", signalStrength?.evdoEcio)
        R.id.g(destinationMap, "EVDO_SNR", signalStrength?.evdoSnr)
        R.id.g(destinationMap, "SIGNAL_STRENGTH_STRING", signalStrength?.signalStrengthString)
        R.id.g(destinationMap, "SIGNAL_STRENGTH_TIME", signalStrength?.time)
    }

    /**
     * DISPLAY_NETWORK_TYPE_INT comes from displayInfo and is separate from NETWORK_TYPE_INT, which
     * comes from phoneState. Both can appear in the same map.
     */
    fun addDisplayInfo(displayInfo: DisplayInfo?, destinationMap: HashMap<String, Any?>) {
        R.id.g(destinationMap, "DISPLAY_NETWORK_TYPE_INT", displayInfo?.networkType)
        R.id.g(destinationMap, "DISPLAY_OVERRIDE_NETWORK_TYPE_INT", displayInfo?.overrideNetworkType)
        R.id.g(destinationMap, "DISPLAY_NETWORK_TYPE_UPDATE_TIME", displayInfo?.updateTime)
    }

    /**
     * A null physicalChannel makes both values null. The config string is passed as text without
     * being parsed.
     */
    fun addPhysicalChannelInfo(physicalChannel: PhysicalChannelInfo?, destinationMap: HashMap<String, Any?>) {
            R.id.g(destinationMap, "PHYSICAL_CHANNEL_CONFIG_STRING", physicalChannel?.configString)
            R.id.g(destinationMap, "PHYSICAL_CHANNEL_CONFIG_TIMESTAMP", physicalChannel?.timestamp)
    }

    // Renders each element with String.valueOf semantics, in list form "[a, b, c]"
    fun listToString(input: List<Any?>): String {
        // For example, listOf(3, null, "x") gives "[3, null, x]" and an empty list gives "[]". A
        // nested list element is rendered by its own toString, so listOf(listOf(1, 2)) gives "[[1,
        // 2]]".
        return input.map { it.toString() }.toString()
    }

}
