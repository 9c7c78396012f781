package uni.UNIC03C17A

import io.dcloud.uniapp.vue.Ref

// Callable reference to the chat page's quote handler, bound to the quote state.
internal open class HandleQuote(quoteText: Ref<ChatTextType>): Function1<ChatTextType, Unit> {
	val quoteText: Ref<ChatTextType>
	/**
	 * The chosen quote comes in per call, and only the quote state is kept.
	 */
	override fun invoke(quote: ChatTextType) {
		return GenPagesChatIndex.gen_handleQuote_fn(this.quoteText, quote)
	}
	init {
		this.quoteText = quoteText
	}
}
