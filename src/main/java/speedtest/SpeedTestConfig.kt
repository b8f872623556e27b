package speedtest

/**
 * What the speed test runs with. A new instance is the default config: basic mode, no servers.
 */
data class SpeedTestConfig(
    var resultLimit: Int = 0,
    var testCount: Int = 0,
    var cooldown: Long = 0,
    var maxAttempts: Int = 0,
    var mode: SpeedTestMode = SpeedTestMode.BASIC,
    var basicDuration: Long = 0,
    var basicServers: List<ServerEntry>? = null,
    var basicTimeout: Long = 0,
    var basicThreads: Int = 0,
    var basicPacketSize: Int = 0,
    var basicRetries: Int = 0,
    var basicInterval: Long = 0,
    var extraDuration: Long = 0,
    var extraServers: List<ServerEntry>? = null,
    var extraTimeout: Long = 0,
    var extraThreads: Int = 0,
    var extraPacketSize: Int = 0,
    var extraRetries: Int = 0,
    var extraInterval: Long = 0,
    var advancedServers: List<ServerEntry>? = null,
    var advancedDuration: Long = 0,
    var advancedTimeout: Long = 0,
    var advancedThreads: Int = 0,
    var advancedPacketSize: Int = 0,
    var unknownNetworkValue: Int? = null,
    var gprsValue: Int? = null,
    var edgeValue: Int? = null,
    var umtsValue: Int? = null,
    var hsdpaValue: Int? = null,
    var lteValue: Int? = null
)
