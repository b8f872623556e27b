/*
 * Builds a key/value record from one of two input kinds, picked by the type fixed at construction.
 * Type 0 reads a DeviceInfo into a JSONObject, and any other type reads an UploadResult into a
 * HashMap under SP_UL_ keys. Most fields are copied as they are, some keys are handed with the
 * record to R.layout.h or R.id.g instead of put, and Boolean values are first turned into integer
 * codes.
 */
package app.mapping

import androidx.appcompat.R
import converter.Converter
import model.DeviceInfo
import org.json.JSONObject
import result.UploadResult

/**
 * type is read on every apply call: 0 picks the device branch and every other value, negatives
 * included, picks the upload branch. The input is cast with as, so an object of the other kind
 * throws ClassCastException.
 */
class DeviceUploadMapper(@JvmField val type: Int) : Converter<Any, Any> {
    override fun apply(input: Any): Any = when (type) {
        0 -> {
            val device = input as DeviceInfo
            JSONObject().apply {
                put("MODEL", device.model)
                put("MANUFACTURER", device.manufacturer)
                put("TOS_APP_VERSION_CODE", device.tosAppVersionCode)
                put("PHONE_TYPE", device.phoneType)
                put("TOS_TIME", device.tosTime)
                put("CLIENT_CODE", device.clientCode)
                put("DEVICE_ID_TIME", device.deviceIdTime)
                put("PACKAGE_NAME", device.packageName)
                put("ANDROID_TARGET_SDK", device.androidTargetSdk)
                R.layout.h(this, "MANUFACTURER_CODE", device.manufacturerCode)
                R.layout.h(this, "TOS_NETWORK_ID", device.networkId)
                R.layout.h(this, "TOS_NETWORK_ID_SIM", device.networkIdSim)
                R.layout.h(this, "TYPE_ALLOCATION_CODE", device.typeAllocationCode)
                // Permission states go through booleanToFlag, so granted, denied and unknown
                // become 0, -1 and null, not the 1/0 used for the IS_*_ENABLED keys below.
                R.layout.h(this, "PM_READ_PHONE_STATE", booleanToFlag(device.readPhoneStatePermission))
                R.layout.h(this, "PM_ACCESS_FINE_LOCATION", booleanToFlag(device.fineLocationPermission))
                R.layout.h(this, "PM_ACCESS_COARSE_LOCATION", booleanToFlag(device.coarseLocationPermission))
                R.layout.h(this, "PM_ACCESS_BACKGROUND_LOCATION", booleanToFlag(device.backgroundLocationPermission))
                put("IS_CORE_ENABLED", if (device.isCoreEnabled) 1 else 0)
                put("IS_SPEED_CELL_ENABLED", if (device.isSpeedCellEnabled) 1 else 0)
                put("IS_SPEED_WIFI_ENABLED", if (device.isSpeedWifiEnabled) 1 else 0)
                put("TOS_GOOGLE_PLAY_SERVICES_VERSION", device.googlePlayServicesVersion)
                R.layout.h(this, "TOS_SB_NETWORK_ID", device.sbNetworkId)
                R.layout.h(this, "TOS_NETWORK_NAME", device.networkName)
                R.layout.h(this, "TOS_NETWORK_NAME_SIM", device.networkNameSim)
                R.layout.h(this, "TOS_LATITUDE", device.latitude)
                R.layout.h(this, "TOS_LONGITUDE", device.longitude)
                // A missing phone count is written as -1 instead of null.
                R.layout.h(this, "PHONE_COUNT", device.phoneCount ?: -1)
                put("SDK_GENERATION", device.sdkGeneration)
                R.layout.h(this, "SOC_MANUFACTURER", device.socManufacturer)
                R.layout.h(this, "SOC_MODEL", device.socModel)
                R.layout.h(this, "SKU", device.sku)
                R.layout.h(this, "ODM_SKU", device.odmSku)
                R.layout.h(this, "TAGS", device.tags)
            }
        }
        else -> {
            val upload = input as UploadResult
            // The upload fields are collected in a HashMap, so the runtime type that apply returns
            // depends on type: JSONObject for 0, HashMap otherwise.
            hashMapOf<String, Any?>().apply {
                put("SP_UL_TTS", upload.tts)
                put("SP_UL_SPEED", upload.speed)
                put("SP_UL_SPEED_TRIMMED", upload.speedTrimmed)
                put("SP_UL_SIZE", upload.size)
                R.id.g(this, "SP_UL_TIME", upload.time)
                R.id.g(this, "SP_UL_FILESIZES", upload.fileSizes)
                R.id.g(this, "SP_UL_TIMES", upload.times)
                put("SP_UL_IP", upload.ip)
                put("SP_UL_HOST", upload.host)
                put("SP_UL_THREADS", upload.threads)
                put("SP_UL_CDN", upload.cdn)
                put("SP_UL_UNRELIABLE", upload.unreliable)
                R.id.g(this, "SP_UL_EVENTS", upload.events)
                put("SP_UL_MONITOR_TYPE", upload.monitorType)
                put("SP_UL_SPEED_BUFF", upload.speedBuff)
                put("SP_UL_SPEED_TRIMMED_BUFF", upload.speedTrimmedBuff)
            }
        }
    }

    /**
     * Gives the permission codes used above: true gives 0, false gives -1 and null passes through,
     * so booleanToFlag(false) returns -1.
     */
    fun booleanToFlag(value: Boolean?): Int? = when (value) {
        true -> 0
        false -> -1
        null -> null
    }
}
