package app.auth.request

import app.projectconfig.ProjectConfigRepository
import configmodel.MainMenuItem
import menuconfig.MenuEntry
import remoteconfig.ConfigError
import result.Result

/**
 * The remote menu of the cached project configuration: its visible items that have a label and a
 * url. Type "external" marks a link that opens outside the app.
 */
class MenuConfigurationUseCase(
    private val repository: ProjectConfigRepository,
) {
    operator fun invoke(): Result<ConfigError, List<MenuEntry>> =
        repository.getCachedProjectConfiguration().fold(
            { Result.Failure(ConfigError.NotAvailable) },
            { configuration -> Result.Success(configuration.mainMenu.mapNotNull { it.toMenuEntry() }) },
        )

    private fun MainMenuItem.toMenuEntry(): MenuEntry? {
        if (!visible || label.isNullOrEmpty() || url.isNullOrEmpty()) return null
        return MenuEntry(label, url, isExternalLink = type == EXTERNAL_LINK)
    }

    private companion object {
        const val EXTERNAL_LINK = "external"
    }
}
