package configmodel

/**
 * The configuration of the project the app serves: its main menu and whether payment methods are
 * on.
 */
data class ProjectConfiguration(
    val mainMenu: List<MainMenuItem>,
    val paymentMethodEnabled: Boolean,
)

data class MainMenuItem(
    val type: String,
    val label: String?,
    val url: String?,
    val visible: Boolean,
)
