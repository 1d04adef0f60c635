package navigation

/**
 * Implemented by fragments that handle back themselves; true means the press was handled.
 */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
