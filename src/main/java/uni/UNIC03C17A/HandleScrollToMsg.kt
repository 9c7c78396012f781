package uni.UNIC03C17A

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent

// Callable reference to the chat page's scroll-to-message handler, bound to the page state it uses.
internal open class HandleScrollToMsg(chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>, instance: ComponentInternalInstance): Function1<String, Unit> {
	/**
	 * Boxed in an ObjectRef so the talk component can be bound after this object is built.
	 */
	val chatTalkRef: kotlin.jvm.internal.Ref.ObjectRef<Ref<VueComponent?>?>
	val instance: ComponentInternalInstance
	/**
	 * msg is forwarded unchanged to the static handler.
	 */
	override fun invoke(msg: String) {
		return GenPagesChatIndex.gen_handleScrollToMsg_fn(this.chatTalkRef, this.instance, msg)
	}
	init {
		this.chatTalkRef = chatTalkRef
		this.instance = instance
	}
}
