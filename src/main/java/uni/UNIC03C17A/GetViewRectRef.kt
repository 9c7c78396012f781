/*
 * Gives callers a way, with no arguments, to get a promised DOMRect for the element held in
 * viewRef, read through the ref at call time.
 */
package uni.UNIC03C17A

import io.dcloud.uniapp.runtime.DOMRect
import io.dcloud.uniapp.runtime.UniElement
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uts.UTSPromise

internal class GetViewRectRef (
    private val viewRef: Ref<UniElement>
):
    Function0<UTSPromise<DOMRect>>
{
    override operator fun invoke(): UTSPromise<DOMRect> {
        return GenUniModulesCoolUiComponentsClCalendarClCalendar.gen_getViewRect_fn(this.viewRef);
    }
}
