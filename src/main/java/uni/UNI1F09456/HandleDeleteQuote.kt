package uni.UNI1F09456

// 取消引用
internal typealias HandleDeleteQuote = () -> Unit
