/*
 * Config object for the feedback page; it carries only a path, no style.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class Sub3FeedbackPage internal constructor() : UTSJSONObject() {
    var path: String = "feedback";
}
