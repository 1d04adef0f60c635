package connectivity

/**
 * Changes of the device's connection: Online when a network is there as watching starts,
 * Available when a network comes back after a loss, and Restored when the connection is lost,
 * which the dashboard answers with its no-network state until a network is Available again.
 */
enum class NetworkStatus {
    Online,
    Available,
    Restored,
}
