package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

// Callable reference to the chat page's delete-quote handler, bound to the quote state.
internal open class HandleDeleteQuote(quoteText: Ref<ChatTextType>): Function0<Unit> {
	val quoteText: Ref<ChatTextType>
	/**
	 * Passes the stored Ref itself, so the handler sees the page's current quote state.
	 */
	override fun invoke() {
		return GenPagesChatIndex.gen_handleDeleteQuote_fn(this.quoteText)
	}
	init {
		this.quoteText = quoteText
	}
}
