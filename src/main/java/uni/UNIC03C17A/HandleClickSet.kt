package uni.UNIC03C17A

// Callable reference to the chat page's click-set handler.
internal object HandleClickSet: Function0<Unit> {
	/**
	 * Binds no page state and forwards straight to the static handler.
	 */
	override fun invoke() {
		return GenPagesChatIndex.gen_handleClickSet_fn()
	}
}
