package uni.UNI1F09456

import io.dcloud.uts.UTSPromise

// 发送消息
internal typealias HandleSend = () -> UTSPromise<Unit>
