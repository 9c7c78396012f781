/*
 * Gives page-level helpers for the enclosing cl-page component. The route path comes from router,
 * scroll position and scroll commands go through the page reference found at construction, and
 * scroll listeners register on scroller.
 */
package uni.UNIC03C17A

open class Page__1() {
    private var pageRef: GenUniModulesCoolUiComponentsClPageClPage? = null;
    fun getPageRef(): GenUniModulesCoolUiComponentsClPageClPage? {
        return this.pageRef;
    }
    fun setPageRef(value: GenUniModulesCoolUiComponentsClPageClPage?) {
        this.pageRef = value;
    }
    var path: () -> String;
    init {
        this.path = fun(): String {
            return router.path();
        }
        ;
    }
    /**
     * Each scroll helper applies !! to pageRef, so calling it when no cl-page parent was found
     * throws a NullPointerException.
     */
    var getScrollTop: () -> Number = fun(): Number {
        return this.pageRef!!.scrollTop;
    }
    ;
    var scrollTo: (value: Number) -> Unit = fun(value: Number) {
        this.pageRef!!.scrollTo(value);
    }
    ;
    var scrollToTop: () -> Unit = fun() {
        this.pageRef!!.scrollToTop();
    }
    ;
    /**
     * Listener registration goes to scroller and does not depend on pageRef.
     */
    var onScroll: (callback: (e: Number) -> Unit) -> Unit = fun(callback: (e: Number) -> Unit) {
        scroller.on(callback);
    }
    ;
    var offScroll: (callback: (e: Number) -> Unit) -> Unit = fun(callback: (e: Number) -> Unit) {
        scroller.off(callback);
    }
    ;
    /**
     * This init runs after the property initializers above. The cast yields null when useParent
     * returns null and throws if it returns some other type.
     */
    init {
        this.setPageRef(useParent("cl-page") as GenUniModulesCoolUiComponentsClPageClPage?);
    }
}
