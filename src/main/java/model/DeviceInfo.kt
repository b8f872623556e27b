package model

/**
 * What is sent about the device; null fields are left out of the JSON.
 */
data class DeviceInfo(
    val isCoreEnabled: Boolean,
    val isSpeedCellEnabled: Boolean,
    val isSpeedWifiEnabled: Boolean,
    val model: String? = null,
    val manufacturer: String? = null,
    val tosAppVersionCode: Int? = null,
    val phoneType: Int? = null,
    val tosTime: Long? = null,
    val clientCode: Int? = null,
    val deviceIdTime: Long? = null,
    val packageName: String? = null,
    val androidTargetSdk: Int? = null,
    val manufacturerCode: String? = null,
    val networkId: String? = null,
    val networkIdSim: String? = null,
    val typeAllocationCode: String? = null,
    val readPhoneStatePermission: Boolean? = null,
    val fineLocationPermission: Boolean? = null,
    val coarseLocationPermission: Boolean? = null,
    val backgroundLocationPermission: Boolean? = null,
    val googlePlayServicesVersion: Int? = null,
    val sbNetworkId: String? = null,
    val networkName: String? = null,
    val networkNameSim: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val phoneCount: Int? = null,
    val sdkGeneration: Int? = null,
    val socManufacturer: String? = null,
    val socModel: String? = null,
    val sku: String? = null,
    val odmSku: String? = null,
    val tags: String? = null
)
