package uni.UNI1F09456

// 点击设置
internal typealias HandleClickSet = () -> Unit
