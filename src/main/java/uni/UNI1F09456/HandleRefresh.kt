package uni.UNI1F09456

// 刷新消息列表
internal typealias HandleRefresh = () -> Unit
