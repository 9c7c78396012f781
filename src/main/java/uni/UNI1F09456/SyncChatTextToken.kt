/*
 * Gson type token that keeps ChatTextType available at runtime for parsing.
 */
package uni.UNI1F09456

import io.dcloud.uts.gson.reflect.TypeToken

class SyncChatTextToken : TypeToken<ChatTextType>()
