package menuconfig

/**
 * A link of the remote menu. An external link opens outside the app, after the user confirms;
 * any other link opens in the app's webview.
 */
data class MenuEntry(
    val label: String,
    val url: String,
    val isExternalLink: Boolean,
)
