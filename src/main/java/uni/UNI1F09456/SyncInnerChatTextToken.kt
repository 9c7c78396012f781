/*
 * Gson type token for ChatTextType, giving parsers its type at runtime.
 */
package uni.UNI1F09456

import io.dcloud.uts.gson.reflect.TypeToken

class SyncInnerChatTextToken : TypeToken<ChatTextType>()
