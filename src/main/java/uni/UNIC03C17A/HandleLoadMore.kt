/*
 * Stores eight chat-page values when built and, on each zero-argument invoke, passes them in a
 * fixed order to GenPagesChatIndex.gen_handleLoadMore_fn, which does the actual work. The fields
 * are never reassigned, so every call sees the same Ref objects, holding whatever values they have
 * at that moment.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

import kotlin.reflect.KFunction

// Callable reference to the chat page's load-more handler, bound to the page state it uses.
internal open class HandleLoadMore(stageFlag: Ref<Boolean>, loading: Ref<Boolean>, scrollToLastMsgFlag: Ref<Boolean>, isHistoryOpen: Ref<Boolean>, chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>, instance: ComponentInternalInstance, msgList: Ref<UTSArray<ChatItem>>, handleSyncMessage: KFunction<UTSPromise<Unit>>): Function0<Unit> {
	val stageFlag: Ref<Boolean>
	val loading: Ref<Boolean>
	val scrollToLastMsgFlag: Ref<Boolean>
	val isHistoryOpen: Ref<Boolean>
	/**
	 * Kept as an ObjectRef whose element can be replaced after construction, so each invoke passes
	 * along the holder rather than a fixed component ref.
	 */
	val chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>
	val instance: ComponentInternalInstance
	val msgList: Ref<UTSArray<ChatItem>>
	val handleSyncMessage: KFunction<UTSPromise<Unit>>
	override fun invoke() {
		return GenPagesChatIndex.gen_handleLoadMore_fn(this.stageFlag, this.loading, this.scrollToLastMsgFlag, this.isHistoryOpen, this.chatTalkRef, this.instance, this.msgList, this.handleSyncMessage)
	}
	init {
		this.stageFlag = stageFlag
		this.loading = loading
		this.scrollToLastMsgFlag = scrollToLastMsgFlag
		this.isHistoryOpen = isHistoryOpen
		this.chatTalkRef = chatTalkRef
		this.instance = instance
		this.msgList = msgList
		this.handleSyncMessage = handleSyncMessage
	}
}
