package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.replace

class DevProxyConfig(
	var target: String = "https://api-staging.example",
    var changeOrigin: Boolean = true,
	// strips the /dev prefix from the request path
	var rewrite: (path: String) -> String = fun(path): String {
                /**
                 * Matches anywhere in the path: "/dev/api/login" becomes "/api/login".
                 */
                return path.replace("/dev", "")
	}
) : UTSJSONObject()
