/*
 * Holds the sync function, message list, talk component holder and component instance, and each
 * invoke hands them to GenPagesChatIndex.gen_handleRefresh_fn. Unlike HandleSend, it returns Unit,
 * so callers cannot await the refresh.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise

import kotlin.reflect.KFunction

// Callable reference to the chat page's refresh handler, bound to the page state it uses.
internal open class HandleRefresh(handleSyncMessage: KFunction<UTSPromise<Unit>>, msgList: Ref<UTSArray<ChatItem>>, chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>, instance: ComponentInternalInstance): Function0<Unit> {
	/**
	 * A reflective function reference, passed through unchanged for the refresh code to call.
	 */
	val handleSyncMessage: KFunction<UTSPromise<Unit>>
	val msgList: Ref<UTSArray<ChatItem>>
	val chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>
	val instance: ComponentInternalInstance
	override fun invoke() {
		return GenPagesChatIndex.gen_handleRefresh_fn(this.handleSyncMessage, this.msgList, this.chatTalkRef, this.instance)
	}
	init {
		this.handleSyncMessage = handleSyncMessage
		this.msgList = msgList
		this.chatTalkRef = chatTalkRef
		this.instance = instance
	}
}
