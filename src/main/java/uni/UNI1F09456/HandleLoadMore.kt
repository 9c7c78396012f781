package uni.UNI1F09456

// 加载更多历史记录
internal typealias HandleLoadMore = () -> Unit
