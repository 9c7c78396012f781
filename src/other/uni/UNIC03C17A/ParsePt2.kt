package uni.UNIC03C17A

import io.dcloud.uts.gson.reflect.TypeToken

// Type token used when parsing PassThrough__26 values.
class ParsePt2: TypeToken<PassThrough__26>()
