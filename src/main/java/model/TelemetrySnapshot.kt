package model

import job.JobResult

/**
 * A telemetry job's result: versions and config of the app, then one section per source (null when
 * unknown). SnapshotMapper writes it as JSON and reads it back.
 */
data class TelemetrySnapshot(
    override val id: Long,
    override val sequence: Long,
    override val deviceId: String,
    override val userId: String,
    override val sessionId: String,
    override val time: Long,
    val appVersion: String,
    val deviceSdkInt: String,
    val clientVersionCode: Long,
    val dcVersionCode: String,
    val androidVersionCode: String,
    val dbVersionCode: Int,
    val reportConfigRevision: Int,
    val reportConfigId: Int,
    val configHash: String,
    val cohortId: String,
    val serviceState: ServiceStateInfo?,
    val permissionState: PermissionStatus?,
    val locationData: LocationInfo?,
    val locationSettings: LocationState?,
    val subscriptions: SubscriptionInfo?,
    val telephonyData: PhoneStateInfo?,
    val deviceSettings: DataSettings?,
    val cellsInfo: String?,
    val networkConnectionType: Int,
    val systemStatus: AppStateInfo?,
    val experimental: String?,
    val wifiStatus: WifiInfo?,
    val dhcpStatus: DhcpInfo?,
    val networkCapability: NetworkCapabilities?,
    val batteryStatus: BatteryInfo?,
    val cellInfoGsm: GsmCellInfo?,
    val cellInfoLte: LteCellInfo?,
    val cellInfoCdma: CdmaCellInfo?,
    val cellInfoWcdma: WcdmaCellInfo?,
    val simCarrier: SimInfo?,
    val lteReflection: LteSignalInfo?,
    val screenStatus: ScreenState?,
    val esimStatus: EsimInfo?,
    val signalStrengthFields: SignalStrengthInfo?,
    val telephonyDisplayInfo: DisplayInfo?,
    val lastPublicIp: PublicIpInfo?,
    val dataUsage: DataTrafficInfo?,
    val physicalChannelConfig: PhysicalChannelInfo?,
    val elapsedRealTime: Long?,
    val audioMode: Int
) : JobResult(id, sequence, deviceId, userId, sessionId, time)
