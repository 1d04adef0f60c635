package app.cardmodel

/**
 * The user asks to link the card held next to the vehicle read from its QR code.
 */
data class LinkCardRequest(val userId: String, val vin: String)

/**
 * A scan started at the vehicle; actionId is what the polling asks about.
 */
data class LinkedCard(val actionId: String)
