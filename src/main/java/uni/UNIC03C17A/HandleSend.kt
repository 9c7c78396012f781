/*
 * Binds nine chat-page values, including the send flags, message list and toast component ref.
 * Each invoke forwards them in a fixed order to GenPagesChatIndex.gen_handleSend_fn and returns
 * that function's UTSPromise, so the caller can wait for the send to finish.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

// Callable reference to the chat page's send handler, bound to the page state it uses.
internal open class HandleSend(handleMsg: Ref<Boolean>, ui: Ui, msgList: Ref<UTSArray<ChatItem>>, loading: Ref<Boolean>, stageFlag: Ref<Boolean>, scrollToLastMsgFlag: Ref<Boolean>, chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>, instance: ComponentInternalInstance, chatToastRef: Ref<VueComponent?>): Function0<UTSPromise<Unit>> {
	val handleMsg: Ref<Boolean>
	val ui: Ui
	val msgList: Ref<UTSArray<ChatItem>>
	val loading: Ref<Boolean>
	val stageFlag: Ref<Boolean>
	val scrollToLastMsgFlag: Ref<Boolean>
	val chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>
	val instance: ComponentInternalInstance
	/**
	 * A plain Ref, unlike chatTalkRef, which is wrapped in an ObjectRef, so the toast component is
	 * reached through this Ref directly.
	 */
	val chatToastRef: Ref<VueComponent?>
	override fun invoke(): UTSPromise<Unit> {
		return GenPagesChatIndex.gen_handleSend_fn(this.handleMsg, this.ui, this.msgList, this.loading, this.stageFlag, this.scrollToLastMsgFlag, this.chatTalkRef, this.instance, this.chatToastRef)
	}
	init {
		this.handleMsg = handleMsg
		this.ui = ui
		this.msgList = msgList
		this.loading = loading
		this.stageFlag = stageFlag
		this.scrollToLastMsgFlag = scrollToLastMsgFlag
		this.chatTalkRef = chatTalkRef
		this.instance = instance
		this.chatToastRef = chatToastRef
	}
}
