package pagination

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Asks for the next page (2, 3, ...) when the last row comes into view. A page is asked for only
 * once the previous one has added rows, so a page is never asked for twice and an empty page
 * ends the paging.
 */
fun onScrollListener(
    layoutManager: LinearLayoutManager,
    onNextPage: (Int) -> Unit,
): RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
    private var currentPage = 1
    private var itemCountAtLastRequest = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val itemCount = layoutManager.itemCount
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (itemCount > itemCountAtLastRequest && lastVisible == itemCount - 1) {
            itemCountAtLastRequest = itemCount
            currentPage++
            onNextPage(currentPage)
        }
    }
}
