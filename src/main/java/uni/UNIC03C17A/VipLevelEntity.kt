/*
 * Holds one VIP level record as nullable, open fields and produces a reactive wrapper for it on
 * request. The runtime calls __v_create with the readonly, shallow and skip flags and gets back a
 * VipLevelEntityReactiveObject bound to this instance.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject

open class VipLevelEntity : UTSReactiveObject {
    /**
     * Every parameter defaults to null, so callers can pass just the named fields they need; e.g.
     * VipLevelEntity(levelName = "Gold") leaves the other thirteen null.
     */
    constructor(id: String? = null, vipId: String? = null, levelName: String? = null, pricing: String? = null, description: String? = null, pricingDetail: String? = null, creatorTime: String? = null, enabledMark: Boolean? = null, dayConsume: Number? = null, themeBkg: String? = null, sorted: Number? = null, dailyPrice: String? = null, info: String? = null, disabled: Boolean? = null) : super() {
        this.id = id
        this.vipId = vipId
        this.levelName = levelName
        this.pricing = pricing
        this.description = description
        this.pricingDetail = pricingDetail
        this.creatorTime = creatorTime
        this.enabledMark = enabledMark
        this.dayConsume = dayConsume
        this.themeBkg = themeBkg
        this.sorted = sorted
        this.dailyPrice = dailyPrice
        this.info = info
        this.disabled = disabled
    }
    /**
     * Being open, each field can be overridden by a reactive wrapper subclass.
     */
    open var id: String? = null
    open var vipId: String? = null
    open var levelName: String? = null
    open var pricing: String? = null
    open var description: String? = null
    open var pricingDetail: String? = null
    open var creatorTime: String? = null
    open var enabledMark: Boolean? = null
    open var dayConsume: Number? = null
    open var themeBkg: String? = null
    open var sorted: Number? = null
    open var dailyPrice: String? = null
    open var info: String? = null
    open var disabled: Boolean? = null
    /**
     * Hands over this instance itself, not a copy of its fields, together with the three flags
     * unchanged.
     */
    override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject{
        return VipLevelEntityReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip)
    }
}
