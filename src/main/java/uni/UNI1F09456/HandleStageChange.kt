package uni.UNI1F09456

import io.dcloud.uts.UTSPromise

// 阶段变化
internal typealias HandleStageChange = (data: ChatTextType) -> UTSPromise<Unit>
