/*
 * Slot data that hands a slot an Item and its numeric index, both non-null properties that
 * subclasses may override.
 */
package uni.UNI1F09456

import io.dcloud.uniapp.vue.SlotData
import io.dcloud.uts.JsonNotNull

@Suppress("USELESS_CAST", "UNCHECKED_CAST", "UNNECESSARY_NOT_NULL_ASSERTION") open class GenUniModulesCoolUiComponentsClBannerClBannerSlotDataItem(@JsonNotNull open var item: Item, @JsonNotNull open var index: Number) : SlotData() {}
