package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

// Keeps the generic type PassThrough__25 for parsing
class GenUniModulesCoolUiComponentsClCalendarClCalendarSetupLambda31Lambda0ParsePt1: TypeToken<PassThrough__25>() {
}
