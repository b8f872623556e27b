package iphost

import java.net.InetAddress
import java.net.URI

/**
 * Finds the IP address of a URL's host.
 */
class IpHostDetector {
    /** Null when the URL has no host or the host cannot be resolved. */
    fun resolve(url: String): String? = runCatching {
        URI(url).host?.let { InetAddress.getByName(it).hostAddress }
    }.getOrNull()
}
