package seat.code.emobility.phoneverification.resources

import seat.code.emobility.phonetools.R

object Colors {
    const val ERROR = R.color.phone_verification_error
}
