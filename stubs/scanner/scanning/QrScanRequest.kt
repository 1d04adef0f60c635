// Stand-in for the camera QR scanner's request type (no camera here).
package scanning

/**
 * What the scanner is asked to read; prompt is shown while scanning.
 */
data class QrScanRequest(val prompt: String = "")
