/*
 * Maps each phone verification text to its string resource id, so callers refer to a named
 * constant rather than to the resource directly. Apart from the number format, placeholder and
 * resend snackbar texts, the constants come in sets of three, one set per error case.
 */
package seat.code.emobility.phoneverification.resources

import seat.code.emobility.phonetools.R

/**
 * The texts of the phone verification screen.
 */
object Strings {
    const val PHONE_NUMBER_FORMAT = R.string.phone_verification_number_format
    const val PHONE_NUMBER_PLACEHOLDER = R.string.phone_verification_number_placeholder
    const val RESEND_CODE_SNACKBAR = R.string.phone_verification_resend_code_snackbar
    /**
     * Each of the five error cases below has a title, a subtitle and an action text. Adding a case
     * means adding all three, in that order.
     */
    const val LOGIN_ERROR_TITLE = R.string.phone_verification_login_error_title
    const val LOGIN_ERROR_SUBTITLE = R.string.phone_verification_login_error_subtitle
    const val LOGIN_ERROR_ACTION = R.string.phone_verification_login_error_action
    const val CODE_EXPIRED_ERROR_TITLE = R.string.phone_verification_code_expired_error_title
    const val CODE_EXPIRED_ERROR_SUBTITLE = R.string.phone_verification_code_expired_error_subtitle
    const val CODE_EXPIRED_ERROR_ACTION = R.string.phone_verification_code_expired_error_action
    /**
     * Exceeded and locked attempts are separate cases, each with its own three texts.
     */
    const val ATTEMPTS_EXCEEDED_ERROR_TITLE = R.string.phone_verification_attempts_exceeded_error_title
    const val ATTEMPTS_EXCEEDED_ERROR_SUBTITLE = R.string.phone_verification_attempts_exceeded_error_subtitle
    const val ATTEMPTS_EXCEEDED_ERROR_ACTION = R.string.phone_verification_attempts_exceeded_error_action
    const val ATTEMPTS_LOCKED_ERROR_TITLE = R.string.phone_verification_attempts_locked_error_title
    const val ATTEMPTS_LOCKED_ERROR_SUBTITLE = R.string.phone_verification_attempts_locked_error_subtitle
    const val ATTEMPTS_LOCKED_ERROR_ACTION = R.string.phone_verification_attempts_locked_error_action
    const val CODE_MISMATCH_ERROR_TITLE = R.string.phone_verification_code_mismatch_error_title
    const val CODE_MISMATCH_ERROR_SUBTITLE = R.string.phone_verification_code_mismatch_error_subtitle
    const val CODE_MISMATCH_ERROR_ACTION = R.string.phone_verification_code_mismatch_error_action
}
