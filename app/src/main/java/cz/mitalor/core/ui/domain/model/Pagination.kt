/*
 * Tracks how many pages have loaded and whether the end was reached, and reset clears both.
 */
package cz.mitalor.core.ui.domain.model

data class Pagination(
    val pageSize: Int = 10,
    val scrollBuffer: Int = 7,
    var loadedPages: Int = 0,
    var lastPageReached: Boolean = false
) {
    /**
     * Counts the items that the loaded pages cover, e.g. 3 pages of 10 give 30.
     */
    val offset: Int
        get() = loadedPages * pageSize

    fun reset() {
        loadedPages = 0
        lastPageReached = false
    }
}
