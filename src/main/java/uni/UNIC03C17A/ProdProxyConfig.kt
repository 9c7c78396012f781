package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.replace

class ProdProxyConfig(
	var target: String = "https://api.example",
    var changeOrigin: Boolean = true,
	// strips the /prod prefix from the request path
	var rewrite: (path: String) -> String = fun(path): String {
                /**
                 * Matches anywhere in the path: "/prod/api/login" becomes "/api/login".
                 */
                return path.replace("/prod", "")
	}
) : UTSJSONObject()
