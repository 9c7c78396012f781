/*
 * Declares a chat index page on BasePage with its props, components, per-instance data and
 * callback slots, plus two companion functions. handleStageChangeFn first makes sure a positionId
 * exists, fetching one and syncing if needed and then calling itself again. It then builds a
 * staged message with final_templateFn and appends it to msgList. handleSyncMessageFn runs
 * ChatUTSAPI.syncMessage under a loading overlay and then scrolls to a given id or to the last
 * message. Both functions report failures by toast.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.extapi.*
import io.dcloud.uniapp.framework.*
import io.dcloud.uniapp.vue.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.*
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSPromise
import kotlin.reflect.KFunction4
import kotlin.reflect.KFunction6

open class GenPagesChatIndex : BasePage {
	constructor(__ins: ComponentInternalInstance, __renderer: String) : super(__ins, __renderer) {
	}
	companion object {
		var __name: String = "pages/chat/index"
		var emits = _nE()
		var props = _nP(
			_uM(
				"uniIdToken" to _uM(
					"type" to "String",
					"default" to ""
				),
				"uniIdUserInfo" to _uM(
					"default" to _uM<kotlin.Any?, kotlin.Any?>(),
					"type" to "Object"
				),
				"thirdp" to _uM("default" to null, "type" to "Object"),
				"confData" to _uM("default" to null, "type" to "Object")
			)
		)
		/**
		 * confData is the one declared prop not listed for casting.
		 */
		var propsNeedCastKeys = _uA(
			"uniIdToken",
			"uniIdUserInfo",
			"thirdp"
		)
		var components: kotlin.collections.Map<String, CreateVueComponent> = _uM(
			"cl-page" to GenUniModulesCoolUiComponentsClPageClPageClass,
			"chat-search" to GenPagesChatComponentsSearchClass,
			"chat-list" to GenPagesChatComponentsListClass,
			"chat-nav" to GenPagesChatComponentsNavClass,
			"chat-talk" to GenPagesChatComponentsTalkClass
		)
		var styles: kotlin.collections.Map<String, kotlin.collections.Map<String, kotlin.collections.Map<String, Any>>> = _nCS(
			_uA()
		)
		var inheritAttrs = true
		/**
		 * Sets loading at once; each path that finishes clears it, the recursive path through the
		 * inner call.
		 */
		var handleStageChangeFn = fun(
			loading: Ref<Boolean>,
			positionIdRef: Ref<String>,
			handleSyncMessage: KFunction6<String, String, String, String, Boolean, () -> Unit, UTSPromise<Unit>>,
			stageFlag: Ref<Boolean>,
			msgList: Ref<UTSArray<ChatItem>>,
			handleMsg: Ref<Boolean>,
			chatTalkRef: Ref<VueComponent>,
			instance: ComponentInternalInstance,
			dateRef: Ref<String>,
			scrollToLastMsgFlag: Ref<Boolean>,
			content: ChatTextType
		): UTSPromise<Unit> {
			loading.value = true
			// With no positionId, one is taken from ChatUTSAPI. A non-empty id is synced with
			// method "fetch", after which the function calls itself, now taking the staging path,
			// and the outer promise resolves with that call's promise. An empty id rejects with an
			// error.
			if (positionIdRef.value == "") {
				return UTSPromise(fun(resolve, reject){
					uni_showLoading(ShowLoadingOptions(title = ChatUTSAPI_i18n.t("common.loading")))
					positionIdRef.value = ChatUTSAPI.getPositionId()
					if (positionIdRef.value != "") {
						handleSyncMessage("fetch", "", "", "", false, fun(){}).then(fun(){
							resolve(handleStageChangeFn(loading, positionIdRef, handleSyncMessage, stageFlag, msgList, handleMsg, chatTalkRef, instance, dateRef, scrollToLastMsgFlag, content))
						}
						, fun(){
							// A failed sync settles the promise and clears the loading flag too.
							loading.value = false
							uni_hideLoading()
							uni_showToast(ShowToastOptions(title = ChatUTSAPI_i18n.t("common.请先同步消息成功，才可以发送消息喔～"), icon = "none", duration = 2000))
							reject(null)
						}
						)
					} else {
						loading.value = false
						uni_hideLoading()
						reject(Error("positionId is empty"))
					}
				}
				)
			}
			try {
				// stageFlag is set before the message is built and is cleared again only when
				// final_templateFn returns false.
				stageFlag.value = true
				// This takes the latest received message, the last in list order, and passes it as
				// context for the new message.
				var latestMsg = msgList.value.findLast(fun(item): Boolean {
					return item.msgType == ChatMsgType.received
				}
				)
				// final_templateFn gets the Android context, the latest received message, the
				// position, language, nation and the content. A false result is treated as a
				// sensitive-word rejection and resolves without adding anything.
				var stageMsg = final_templateFn(UniIM.getContext() as UTSAndroidContext, latestMsg, positionIdRef.value, ChatUTSAPI.getLang(), ChatUTSAPI.getNation(), content)
				if (stageMsg == false) {
					uni_showToast(ShowToastOptions(title = ChatUTSAPI_i18n.t("common.存在敏感词，请重新输入"), icon = "error"))
					loading.value = false
					stageFlag.value = false
					return UTSPromise(fun(resolve){
						resolve(Unit)
					}
					)
				}
				// The result is appended, and dateRef takes the time label that
				// handleMsgTimeDisplay derives from the list and the new message.
				msgList.value.push(stageMsg as ChatItem)
				dateRef.value = handleMsgTimeDisplay(msgList.value, stageMsg)
				scrollToLastMsgFlag.value = true
				// handleMsg is toggled rather than set, so each staged message flips it.
				handleMsg.value = !handleMsg.value
				chatTalkRef.value.`$callMethod`("setWindowHeight")
			}
			catch (error: Throwable) {
				// Any failure while building or appending shows the send-failed toast and still
				// resolves; finally clears loading on every path through try, including the
				// sensitive-word return.
				uni_showToast(ShowToastOptions(title = ChatUTSAPI_i18n.t("common.发送失败"), icon = "error"))
			}
			finally {
				loading.value = false
			}
			return UTSPromise(fun(resolve){
				resolve(Unit)
			}
			)
		}
		/**
		 * Resolves after ChatUTSAPI.syncMessage finishes and the scroll is requested, and rejects
		 * with null when the sync fails; the loading overlay is hidden in both cases.
		 */
		var handleSyncMessageFn = fun(
			msgList: Ref<UTSArray<ChatItem>>,
			ui: Ui,
			handleScrollToMsg: KFunction4<String, Any?, Number, Boolean, Unit>,
			info: ComputedRef<UserInfo>,
			method: String,
			msgId: String,
			scrollId: String,
			msgTime: String,
			scrollByBottomFlag: Boolean,
			callback: () -> Unit
		): UTSPromise<Unit> {
			return UTSPromise(fun(resolve, reject){
				uni_showLoading(ShowLoadingOptions(title = i18n.t("common.消息加载中")))
				ChatUTSAPI.syncMessage(msgList, ui, method, msgId, msgTime).then(fun(){
					// A scrollId jumps straight to that message with height 100 and highlight, and
					// skips scrollByBottom.
					if (scrollId != "") {
						handleScrollToMsg(scrollId, null, 100, true)
					} else {
						if (msgList.value.length > 0) {
							var idx = msgList.value.findLastIndex(fun(item, index): Boolean {
								return !(item.isMock ?: false) || index == msgList.value.length - 1
							}
							)
							idx = if (idx == msgList.value.length) {
								0
							} else {
								idx
							}
							if (msgList.value[idx].isMock == true) {
								msgList.value.slice(0, idx)
							}
							// A user info type other than "welcome" scrolls with the message's
							// createTime and height 50; "welcome" scrolls with no time at height
							// 100.
							if (info.value.type != "welcome" && info.value.type != "welcome") {
								handleScrollToMsg(msgList.value[idx]._id, msgList.value[idx].createTime, 50, true)
							} else {
								handleScrollToMsg(msgList.value[idx]._id, null, 100, true)
							}
						}
						// scrollByBottomFlag adds a scroll to the bottom only when no scrollId was
						// given.
						if (scrollByBottomFlag) {
							scrollByBottom()
						}
					}
					// callback runs only after a successful sync, just before the promise
					// resolves.
					callback()
					resolve(Unit)
				}
				).catch(fun(){
					uni_showToast(ShowToastOptions(title = ChatUTSAPI_i18n.t("common.同步消息失败"), icon = "error"))
					reject(null)
				}
				).finally(fun(){
					uni_hideLoading()
				}
				)
			}
			)
		}
	}
	/**
	 * Per-instance reactive data, read and written through $data.
	 */
	open var positionId: String by `$data`
	open var msgList: UTSArray<ChatItem> by `$data`
	open var loading: Boolean by `$data`
	open var handleMsg: Boolean by `$data`
	open var stageFlag: Boolean by `$data`
	open var handleClear: Boolean by `$data`
	open var isPortal: Boolean by `$data`
	open var ui: Ui by `$data`
	open var otherNavbar: OtherNavbar by `$data`
	open var tempUni: String by `$data`
	open var talkFlex: Number by `$data`
	open var dateText: String by `$data`
	open var onLoad1: (UniProps) -> Unit by `$data`
	open var jumpBackfunc: () -> Unit by `$data`
	open var getTimerBackfunc: (msg: String, TimerMessageType: String) -> Unit by `$data`
	/**
	 * Goes back one page.
	 */
	open fun handleLeft(): Unit {
		uni_navigateBack(null)
	}
	/**
	 * Fills in height 100 and highlight true when they are not given, then hands on to
	 * handleScrollToMsg.
	 */
	open var handleScrollToTimeMsg = fun(msgId: String, msgTime: Number, srollHeight: Number?, highlight: Boolean?) {
		handleScrollToMsg(msgId, msgTime, srollHeight ?: 100, highlight ?: true)
	}
	/**
	 * These members and the ones below are read from $props. Several are callbacks, such as
	 * handleSyncMessage, whose six arguments are shaped like the companion sync's.
	 */
	open var msgIntoViewIdRef: Ref<String> by `$props`
	open var highlightItemIdRef: Ref<String> by `$props`
	open var scrollToLastMsgFlagRef: Ref<Boolean> by `$props`
	open var mergeModeRef: Ref<String> by `$props`
	open var syncMessageFailedRef: Ref<Boolean> by `$props`
	open var scrollToMsg: Ref<Boolean> by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var handleScrollToMsg: (msgId: String, msgTime: Any?, scrollHeight: Number, highlight: Boolean) -> Unit by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var handleSyncMessage: (method: String, msgId: String, scrollId: String, msgTime: Any?, scrollToMsg: Boolean, callback: () -> Unit) -> UTSPromise<Unit> by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var handleEmojiClick: (item: ChatTextItem) -> Unit by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var handleSendMsg: (content: ChatTextType) -> Unit by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var handleStageChange: (content: ChatTextType) -> Unit by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var handleFloatWindow: (data: UniProps) -> Unit by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var handleWikiTab: Any by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var handleProductListTab: (visible: Boolean) -> Unit by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var widthTabNode: UTSArray<Any> by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var locale: Any by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var howToPost: (item: HowToPostListItem, eventTrigger: String) -> Unit by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var isShowActionSheet: (eventTrigger: String) -> Unit by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var handleViewChange: (item: ChatMsgViewType) -> Unit by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var mockChatMsg: Any by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var keyWord: String by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var searchScrollId: String by `$props`
	@Suppress("UNCHECKED_CAST")
	@OptIn(kotlin.ExperimentalStdlibApi::class)
	open var initComponent: (vue: Any, UI: Any) -> Unit by `$props`
}
