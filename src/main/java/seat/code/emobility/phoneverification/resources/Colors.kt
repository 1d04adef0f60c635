/*
 * Holds the tint resource id that phone verification uses for errors.
 */
package seat.code.emobility.phoneverification.resources

import seat.code.emobility.phonetools.R

object Colors {
    const val ERROR = R.color.dialog_error_tint
}
