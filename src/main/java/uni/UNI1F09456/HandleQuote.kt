package uni.UNI1F09456

// 引用消息 → 设置引用对象
internal typealias HandleQuote = (item: ChatTextType) -> Unit
