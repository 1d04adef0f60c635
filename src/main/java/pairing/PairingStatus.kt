package pairing

/**
 * Whether a motorcycle is paired with the user, and how a pairing flow ended.
 */
enum class PairingStatus {
    Paired,
    Unpaired,
    Closed,
    Cancelled,
}
