package app.model

/**
 * Whether the user has accepted the privacy policy.
 */
data class PrivacySettings(
    val privacyPolicyAccepted: Boolean,
)
