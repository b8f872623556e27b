/*
 * Copies the twelve fields of a ReflectionData, covering time, version codes, cohort, report
 * config ids, config hash and the reflection value, unchanged into a new HashMap under upper-case
 * keys. A null field still appears as a key with a null value.
 */
package app.mapping

import converter.Converter
import result.ReflectionData

class ReflectionMapper : Converter<ReflectionData,Map<String,Any?>>{
    override fun apply(input: ReflectionData) = hashMapOf<String, Any?>().apply {
        put("TIME", input.time)
        put("APP_VRS_CODE", input.appVersionCode)
        put("DC_VRS_CODE", input.dcVersionCode)
        put("DB_VRS_CODE",input.dbVersionCode)
        put("ANDROID_VRS", input.androidVersion)
        put("ANDROID_SDK", input.androidSdk)
        put("CLIENT_VRS_CODE", input.clientVersionCode)
        put("COHORT_ID",input.cohortId)
        put("REPORT_CONFIG_REVISION", input.reportConfigRevision)
        put("REPORT_CONFIG_ID", input.reportConfigId)
        put("CONFIG_HASH", input.configHash)
        put("REFLECTION", input.reflection)
    }
}
