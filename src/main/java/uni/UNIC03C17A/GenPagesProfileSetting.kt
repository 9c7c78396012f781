/*
 * Builds the profile settings page, where the user enters a nickname, a birthday and an emergency
 * contact's name and phone, then confirms. Setup keeps the form in reactive refs, fills it from
 * the stored user info on mount, and derives the age and an under-age flag from the birthday
 * through calculateAge. The confirm button calls handleClickConfirm. It checks the fields in a
 * fixed order and stops at the first failure with a toast. Otherwise it saves the profile, either
 * directly or after a nickname moderation request, reloads the user and navigates. The back and
 * user query flags read in onLoad choose the save path and the navigation target.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.OnPageScrollOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.framework.onPageScroll
import io.dcloud.uniapp.framework.onPageShow
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.ComputedRef
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.computed
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Date
import io.dcloud.uts.IUTSObject
import io.dcloud.uts.JSON
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSError
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.UTSPromise
import io.dcloud.uts.UTSRegExp
import io.dcloud.uts.wrapUTSPromise
import io.dcloud.uts.await
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.padStart
import io.dcloud.uts.includes
import io.dcloud.uts.plus
import io.dcloud.uts.minus
import io.dcloud.uts.dec
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

open class GenPagesProfileSetting : Page {
    /**
     * Each scroll offset is passed to scroller.emit, and updateTitle runs on every show. The
     * locale watch is created inside onLoad, so title refreshes on language change only start
     * after the page has loaded.
     */
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {
        onPageScroll(fun(options: OnPageScrollOptions) {
            scroller.emit(options.scrollTop)
        }, __ins)
        onPageShow(fun() {
            updateTitle()
        }, __ins)
        onLoad(fun(options: OnLoadOptions) {
            watch(locale, fun(){
                updateTitle()
            })
        }, __ins)
    }

    /**
     * Returns a map with one key, filled from the package-level value of the same name. The
     * delegated property below reads and writes through this map by that key.
     */
    override fun data(): Map<String, Any?> {
        return _uM("t" to uni.UNIC03C17A.t)
    }

    open var t: Any? by `$data`

    companion object {
        /**
         * Counts whole years from the given date string to now. It takes the year difference and
         * subtracts one when this year's birthday has not yet come. Example: a year difference of
         * 24, equal months, and today's day 14 against a birth day of 15 gives monthDiff 0 with an
         * earlier day, so 23 is returned. An empty string returns 0 before any parsing.
         */
        private fun calculateAge(birthday: String): Number {
            if (birthday == null || birthday.length == 0) {
                return 0
            }
            val birth = Date(birthday)
            val now = Date()
            var age: Number = now.getFullYear() - birth.getFullYear()
            val monthDiff = now.getMonth() - birth.getMonth()
            // 如果当前月份小于出生月份，或者月份相同但日期小于出生日期，年龄减1
            if (monthDiff < 0 || (numberEquals(monthDiff, 0) && now.getDate() < birth.getDate())) {
                age--
            }
            return age
        }

        /**
         * Requires the whole string to be exactly 11 digits, a 1 followed by a digit from 3 to 9
         * and then nine more. A 10-digit string, or one whose second digit is 0 to 2, fails.
         */
        private fun validatePhone(phone: String): Boolean {
            val phoneRegex = UTSRegExp("^1[3-9]\\d{9}$", "")
            return phoneRegex.test(phone)
        }

        /**
         * Lives in the companion, so setup passes in every ref and helper it needs, and their
         * current values are read when the promise runs. Each failed check shows one toast and
         * returns, so only the first problem is reported. The stored info is passed to assign
         * before the payload, so payload fields take precedence over the stored ones.
         */
        private fun handleClickConfirm(nickName: Ref<String>, userInfo: ComputedRef<UserInfo?>, ui: Ui, formData: Ref<ProfileFormData>, isUnderAge: ComputedRef<Boolean>, isValidPhone: (phone: String) -> Boolean, isUser: Ref<Boolean>, user: User, showBack: Ref<Boolean>): UTSPromise<Unit> {
            // Every return@suspend below ends the block normally without throwing, so a failed
            // check does not reject the returned promise.
            return wrapUTSPromise(suspend suspend@{
                // 未填写昵称且资料中的昵称为空
                if ((nickName.value.length == 0) && ((userInfo.value?.nickName?.length ?: 0) == 0)) {
                    // The same rule, the typed nickname or else the stored one, decides the name
                    // that ModerationTask and both update payloads send.
                    ui.showToast(ClToastOptions(message = "昵称是必填项哦"))
                    return@suspend
                }
                // 验证生日是否为空
                if (formData.value?.birthday == null || (formData.value?.birthday?.length ?: 0) == 0) {
                    ui.showToast(ClToastOptions(message = "年龄为必填项"))
                    return@suspend
                }
                //验证紧急电话是否为空
                if (formData.value?.emergencyPhone == null || (formData.value?.emergencyPhone?.length ?: 0) == 0) {
                    ui.showToast(ClToastOptions(message = "紧急联系人为必填项"))
                    return@suspend
                }
                // 验证年龄是否满18周岁
                if (formData.value?.birthday != null && (formData.value?.birthday?.length ?: 0) > 0 && isUnderAge.value) {
                    // The confirm button is also disabled while isUnderAge is true; this repeats
                    // that guard on the click path.
                    ui.showToast(ClToastOptions(message = "本应用仅限年满18周岁用户使用"))
                    return@suspend
                }
                // 验证紧急电话是否合法
                if ((formData.value?.emergencyPhone?.length ?: 0) > 0 && !isValidPhone(formData.value?.emergencyPhone as String)) {
                    ui.showToast(ClToastOptions(message = "紧急联系人电话格式不正确"))
                    return@suspend
                }
                // 验证紧急电话是否和电话号相同
                if (formData.value?.emergencyPhone == userInfo.value?.mobileNo) {
                    ui.showToast(ClToastOptions(message = "紧急联系人电话不能和电话号相同"))
                    return@suspend
                }
                // 发送请求
                if (!isUser.value) {
                    // Without user=1 in the query, the profile is saved directly with
                    // UserUpdateProfile, which has no avatars field and skips moderation.
                    await(user.update(UTSJSONObject.assign(UTSJSONObject(), (user.info.value as UserInfo? ?: UTSJSONObject()) as IUTSObject, UserUpdateProfile(nickName, userInfo, formData))))
                    await(user.get())
                } else {
                    // 先校验昵称是否包含敏感词，通过后再更新资料
                    try {
                        // requestTask carries msg as the third request argument. Any error thrown
                        // in this try reaches the same catch and shows the sensitive-word toast:
                        // from the request, the parse, the update or the reload.
                        val requestTask = ModerationTask(nickName, userInfo)
                        val r = await(request(RequestOptions__1("/api/private/message/text/moderation", "GET", requestTask)))
                        if (r != null) {
                            // The response is serialized to a JSON string and parsed into Res so
                            // that its code can be read as a typed field.
                            val res = JSON.parse<Res>((r as UTSJSONObject).toJSONObject().toJSONString())
                            // The update runs only when the response code is 200; any other
                            // answer, or none, is refused below like a failed check.
                            if (numberEquals(res?.code, 200)) {
                                await(user.update(UTSJSONObject.assign(UTSJSONObject(), (user.info.value as UserInfo? ?: UTSJSONObject()) as IUTSObject, UserUpdateWithAvatars(user, nickName, userInfo, formData))))
                                await(user.get())
                            } else {
                                // The empty UTSError only sends control to the catch below, whose
                                // toast ignores the error.
                                throw UTSError("")
                            }
                        } else {
                            throw UTSError("")
                        }
                    } catch (err: Throwable) {
                        ui.showToast(ClToastOptions(message = "昵称包含敏感词,请重新输入"))
                        return@suspend
                    }
                }
                // With back=1, the page goes back when the page list is non-empty and its first
                // entry's path lacks profile/setting. An empty list, or such a first entry,
                // relaunches chat main. Without back=1, it relaunches chat start.
                if (showBack.value) {
                    val pages = router.getPages()
                    if (!numberEquals(pages.length, 0) && !(pages[0].path.includes("profile/setting"))) {
                        router.back()
                    } else {
                        router.push(PushOptions("/pages/chat/main", "reLaunch"))
                    }
                }
                else {
                    router.push(PushOptions("/pages/chat/start", "reLaunch"))
                }
            })
        }

        /**
         * Runs once per page instance: it creates the reactive state, registers the mount and load
         * hooks, and returns the render function. That function re-runs when any ref or computed
         * it reads changes.
         */
        var setup: (__props: GenPagesProfileSetting) -> Any? = fun(__props: GenPagesProfileSetting): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenPagesProfileSetting
            val _cache = __ins.renderCache
            // showBack and isUser stay false until onLoad reads the query.
            val showBack = ref(false)
            val ui = useUi()
            val nickName = ref("")
            val isUser = ref(false)
            // info follows the store's user info, so the avatar, the nickname fallback and the
            // mobileNo comparison all see the values reloaded by user.get().
            val user = useStore().user
            val info = computed(fun(): UserInfo? {
                return user.info.value
            })
            // 今天的日期，格式为 YYYY-MM-DD
            val today = computed(fun(): String {
                val date = Date()
                val year = date.getFullYear()
                val month = (date.getMonth() + 1).toString(10)
                val day = date.getDate().toString(10)
                // getMonth counts from 0, so month index 2 becomes "3" and is padded to "03". The
                // result is the calendar's end, which keeps future birthdays out of the picker.
                return year.toString(10) + "-" + month.padStart(2, "0") + "-" + day.padStart(2, "0")
            })
            val formData = ref(ProfileFormData("", "", ""))
            // Copies the stored birthday and emergency fields into the form once; missing fields
            // become empty strings. The nickname is not copied: nickName stays empty, and the
            // stored name serves as the fallback.
            onMounted(fun() {
                if (info.value != null) {
                    formData.value.birthday = info.value?.birthday ?: ""
                    formData.value.emergencyContact = info.value?.emergencyContact ?: ""
                    formData.value.emergencyPhone = info.value?.emergencyPhone ?: ""
                }
            })
            // An empty birthday counts as not under age. The button then stays enabled, and the
            // click path reports the missing birthday instead.
            val isUnderAge = computed(fun(): Boolean {
                return formData.value.birthday != null && formData.value.birthday.length != 0 && calculateAge(formData.value.birthday) < 18
            })
            val age = computed(fun(): Number {
                return calculateAge(formData.value.birthday)
            })
            val handleConfirm = fun(): UTSPromise<Unit> {
                // Passes validatePhone as a lambda along with the current refs; a new promise is
                // created on each click.
                return handleClickConfirm(nickName, info, ui, formData, isUnderAge, { phone: String -> validatePhone(phone) }, isUser, user, showBack)
            }
            onLoad(fun(options: OnLoadOptions) {
                // Any value other than "1", or a missing key, leaves the flag false.
                showBack.value = options["back"] == "1"
                isUser.value = options["user"] == "1"
            })
            return fun(): Any? {
                val _component_profile_nav = resolveEasyComponent("profile-nav", GenPagesProfileComponentsNavClass)
                val _component_profile_avatar = resolveEasyComponent("profile-avatar", GenPagesProfileComponentsAvatarClass)
                val _component_cl_text = resolveEasyComponent("cl-text", GenUniModulesCoolUiComponentsClTextClTextClass)
                val _component_cl_calendar_select = resolveEasyComponent("cl-calendar-select", GenUniModulesCoolUiComponentsClCalendarSelectClCalendarSelectClass)
                val _component_cl_input = resolveEasyComponent("cl-input", GenUniModulesCoolUiComponentsClInputClInputClass)
                val _component_cl_button = resolveEasyComponent("cl-button", GenUniModulesCoolUiComponentsClButtonClButtonClass)
                return _cV(resolveEasyComponent("cl-page", GenUniModulesCoolUiComponentsClPageClPageClass), null, _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "p-3"), _uA(
                            _cV(_component_profile_nav, _uM("title" to "个人设置", "show-back" to showBack.value), null, 8 /* PROPS */, _uA(
                                "show-back"
                            )),
                            _cE("view", _uM("class" to "mt--bracket-start-150rpx-bracket-end-"), _uA(
                                _cV(_component_profile_avatar, _uM("edit" to false, "nick-name" to (info.value?.nickName), "modelValue" to nickName.value, "onUpdate:modelValue" to fun(`$event`: String){
                                    // Typed text from the avatar component lands in nickName,
                                    // while nick-name shows the stored name beside it.
                                    nickName.value = `$event`
                                }, "is-user" to "", "img" to (info.value?.avatars)), null, 8 /* PROPS */, _uA(
                                    "nick-name",
                                    "modelValue",
                                    "onUpdate:modelValue",
                                    "img"
                                ))
                            )),
                            _cE("view", _uM("class" to "mt-4"), _uA(
                                _cE("view", _uM("class" to "mb-4"), _uA(
                                    _cV(_component_cl_text, _uM("size" to 26, "color" to "#ff4d4f", "pt" to object : UTSJSONObject() {
                                        var className = "mb-2 block"
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(unref(t)("出生年月")) + "* "
                                        )
                                    }), "_" to 1 /* STABLE */)),
                                    _cV(_component_cl_calendar_select, _uM("start" to "1900-01-01", "end" to today.value, "modelValue" to formData.value.birthday, "onUpdate:modelValue" to fun(`$event`: String){
                                        // The picker writes the chosen day straight into the form,
                                        // and isUnderAge and age recompute from it.
                                        formData.value.birthday = `$event`
                                    }, "placeholder" to unref(t)("请选择出生年月")), null, 8 /* PROPS */, _uA(
                                        "end",
                                        "modelValue",
                                        "onUpdate:modelValue",
                                        "placeholder"
                                    )),
                                    if (isTrue(formData.value.birthday != null && isUnderAge.value)) {
                                        // Appears only while isUnderAge is true and shows the
                                        // computed age, for example 17 for a birthday under 18
                                        // years back.
                                        _cE("view", _uM("key" to 0, "class" to "mt-2"), _uA(
                                            _cV(_component_cl_text, _uM("size" to 24, "color" to "#ff4d4f"), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(
                                                    _tD(unref(t)("年龄不符合要求")) + " (" + _tD(age.value) + _tD(unref(t)("岁")) + ") "
                                                )
                                            }), "_" to 1 /* STABLE */))
                                        ))
                                    } else {
                                        _cC("v-if", true)
                                    }
                                )),
                                _cE("view", _uM("class" to "mb-4"), _uA(
                                    _cV(_component_cl_text, _uM("size" to 26, "color" to "#666", "pt" to object : UTSJSONObject() {
                                        var className = "mb-2 block"
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(unref(t)("紧急联系人姓名"))
                                        )
                                    }), "_" to 1 /* STABLE */)),
                                    _cE("view", _uM("class" to "relative w-full bg-white rounded-xl"), _uA(
                                        _cV(_component_cl_input, _uM("modelValue" to formData.value.emergencyContact, "onUpdate:modelValue" to fun(`$event`: String){
                                            formData.value.emergencyContact = `$event`
                                        }, "placeholder" to unref(t)("请输入紧急联系人姓名"), "cursor-spacing" to 120, "maxlength" to 20, "border" to false, "pt" to object : UTSJSONObject() {
                                            var className = "-important-bg-transparent -important-h--bracket-start-109rpx-bracket-end-"
                                            var inner = EmergencyContactInputInnerStyle()
                                        }), null, 8 /* PROPS */, _uA(
                                            "modelValue",
                                            "onUpdate:modelValue",
                                            "placeholder"
                                        ))
                                    ))
                                )),
                                _cE("view", _uM("class" to "mb-4"), _uA(
                                    _cV(_component_cl_text, _uM("size" to 26, "color" to "#ff4d4f", "pt" to object : UTSJSONObject() {
                                        var className = "mb-2 block"
                                    }), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                        return _uA(
                                            _tD(unref(t)("紧急联系人电话")) + "* "
                                        )
                                    }), "_" to 1 /* STABLE */)),
                                    _cE("view", _uM("class" to "relative w-full bg-white rounded-xl"), _uA(
                                        _cV(_component_cl_input, _uM("modelValue" to formData.value.emergencyPhone, "onUpdate:modelValue" to fun(`$event`: String){
                                            formData.value.emergencyPhone = `$event`
                                        }, "placeholder" to unref(t)("请输入紧急联系人电话"), "type" to "number", "cursor-spacing" to 120, "maxlength" to 11, "border" to false, "pt" to object : UTSJSONObject() {
                                            var className = "-important-bg-transparent -important-h--bracket-start-109rpx-bracket-end-"
                                            var inner = EmergencyPhoneInputInnerStyle()
                                        }), null, 8 /* PROPS */, _uA(
                                            "modelValue",
                                            "onUpdate:modelValue",
                                            "placeholder"
                                        ))
                                    ))
                                ))
                            )),
                            _cV(_component_cl_button, _uM("size" to "large", "type" to "primary", "rounded" to "", "disabled" to isUnderAge.value, "pt" to object : UTSJSONObject() {
                                var className = "h--bracket-start-114rpx-bracket-end- -important-fixed bottom-10 left-3 right-3 font-bold"
                            }, "onClick" to handleConfirm), _uM("default" to withSlotCtx(fun(): UTSArray<Any> {
                                return _uA(
                                    _tD(unref(t)("确认"))
                                )
                            }), "_" to 1 /* STABLE */), 8 /* PROPS */, _uA(
                                "disabled"
                            ))
                        ))
                    )
                }), "_" to 1 /* STABLE */))
            }
        }
        /**
         * Built on first access from GenApp.styles alone, since this page adds no styles of its
         * own.
         */
        val styles: Map<String, Map<String, Map<String, Any?>>> by lazy {
            _nCS(_uA(), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props: Map<String, Map<String, Any?>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
