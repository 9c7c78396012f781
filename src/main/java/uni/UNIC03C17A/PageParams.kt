/*
 * Paging request object that starts at page 1 with 20 items per page and a fixed id.
 */
package uni.UNIC03C17A

import io.dcloud.uts.UTSJSONObject

class PageParams : UTSJSONObject() {
    var pageSize: Number = 20;
    var currentPage: Number = 1;
    var id: String = "779589430800338442";
}
