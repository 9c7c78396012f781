/*
 * Holds one item and its numeric index as slot data, both fields marked JsonNotNull.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uts.JsonNotNull

open class GenUniModulesCoolUiComponentsClBannerClBannerSlotDataItem (
    @field:JsonNotNull
    open var item: Item,
    @field:JsonNotNull
    open var index: Number
) : SlotData()
