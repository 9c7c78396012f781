/*
 * Groups the bar's fixed padding class with title and prepend class objects built from the nav
 * props.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class TopbarPt : UTSJSONObject {
    var className: String = "px-2";
    var title: TitlePt;
    var prepend: PrependPt;
    constructor(__props: GenPagesProfileComponentsNav) : super() {
        title = TitlePt(__props);
        prepend = PrependPt(__props);
    }
}
