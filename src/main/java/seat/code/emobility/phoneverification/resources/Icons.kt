package seat.code.emobility.phoneverification.resources

import seat.code.emobility.phonetools.R

object Icons {
    const val ERROR = R.drawable.ic_phone_verification_error
}
