package layouts

import motorcycle.R

/**
 * The layouts of the motorcycle command dialogs.
 */
object DialogLayouts {
    val UNLOCK: Int = R.layout.dialog_unlock
    val OPEN_SEAT: Int = R.layout.dialog_open_seat
}
