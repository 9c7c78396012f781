package uni.UNI1F09456

// 滚动到指定消息
internal typealias HandleScrollToMsg = (msgId: String) -> Unit
