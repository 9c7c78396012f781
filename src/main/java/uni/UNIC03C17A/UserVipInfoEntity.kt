/*
 * Holds a set of nullable fields, all null by default, as a reactive object, and when asked for a
 * reactive form it returns a separate wrapper type built from this instance.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.UTSReactiveObject

/**
 * Every constructor argument is optional, so UserVipInfoEntity() creates an entity with all fields
 * null.
 */
open class UserVipInfoEntity (
    open var id: String? = null,
        
    open var userId: String? = null,
        
    open var vipLevel: String? = null,
        
    open var subscribeVipTime: String? = null,
        
    open var transactionDate: String? = null,
        
    open var transactionIdentifier: String? = null,
        
    open var transactionReceipt: String? = null,
        
    open var transactionState: String? = null,
        
    open var expirationTime: String? = null,
        
    open var expirationTimeFormat: String? = null,
        
    open var autoRenew: Boolean? = null,
        
    open var stretchState: Boolean? = null,
        
    open var enabledMark: Boolean? = null,
        
    open var isUpgrade: Boolean? = null,
        
    open var vipLevelName: String? = null,
        
    open var orderNo: String? = null,
        
    open var levelThemeBkg: String? = null,
     
) : UTSReactiveObject() {
    /**
     * Passes this same instance and the three flags unchanged to UserVipInfoEntityReactiveObject,
     * and returns the result typed as UTSReactiveObject.
     */
    open override fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject {
        return UserVipInfoEntityReactiveObject(this, __v_isReadonly, __v_isShallow, __v_skip) as UTSReactiveObject;
    }
}
