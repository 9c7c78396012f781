package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

// Keeps the generic type ClCalendarPassThrough for parsing
class ClCalendarPassThroughTypeToken: TypeToken<ClCalendarPassThrough>() {
}
