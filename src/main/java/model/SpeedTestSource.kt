package model

/**
 * The speed-test settings as the SDK configuration delivers them; ConfigMapper turns them into a
 * SpeedTestConfig.
 */
data class SpeedTestSource(
    val testSettings: TestSettings,
    val resultLimit: Int,
    val testCount: Int,
    val cooldown: Long,
    val maxAttempts: Int,
    val basicDuration: Long,
    val basicTimeout: Long,
    val basicThreads: Int,
    val basicPacketSize: Int,
    val basicRetries: Int,
    val basicInterval: Long,
    val extraDuration: Long,
    val extraTimeout: Long,
    val extraThreads: Int,
    val extraPacketSize: Int,
    val extraRetries: Int,
    val extraInterval: Long,
    val advancedDuration: Long,
    val advancedTimeout: Long,
    val advancedThreads: Int,
    val advancedPacketSize: Int
) {
    /**
     * The mode name, the servers of each level, and a value per TelephonyManager network type.
     */
    data class TestSettings(
        val mode: String,
        val basicServers: List<ServerInfo>? = null,
        val extraServers: List<ServerInfo>? = null,
        val advancedServers: List<ServerInfo>? = null,
        val networkTypeValues: Map<Int, Int> = emptyMap()
    )
}
