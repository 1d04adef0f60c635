/*
 * Converts project configurations to and from the persisted form kept by OfflinePreferencesStore.
 * Any exception thrown by the store becomes a ProjectConfigError instead of escaping.
 */
package configdata

import app.session.OfflinePreferencesStore
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import configmodel.MainMenuItem
import configmodel.ProjectConfigError
import configmodel.ProjectConfiguration
import seat.code.emobility.storage.model.PersistedProjectConfiguration
import seat.code.emobility.storage.model.PersistedProjectConfigurationMainMenuItem

/**
 * The project configuration kept on the device for offline use.
 */
class ProjectConfigLocalDataSource(
    private val offlinePreferences: OfflinePreferencesStore,
) {
    /**
     * Only the main menu and the payment flag are kept. Fields and documents are always written as
     * empty lists, and any exception while saving becomes Unavailable.
     */
    fun saveProjectConfiguration(configuration: ProjectConfiguration): Either<ProjectConfigError, Unit> =
        Either.catch {
            offlinePreferences.saveProjectConfiguration(
                PersistedProjectConfiguration(
                    mainMenu = configuration.mainMenu.map {
                        PersistedProjectConfigurationMainMenuItem(it.type, it.label, it.url, it.visible)
                    },
                    fields = emptyList(),
                    documents = emptyList(),
                    paymentMethodEnabled = configuration.paymentMethodEnabled,
                )
            )
        }.mapLeft { ProjectConfigError.Unavailable }

    fun getProjectConfiguration(): Either<ProjectConfigError, ProjectConfiguration> {
        // A read that throws and a store that holds nothing both fold into null first, so both end
        // as NotStored. Unavailable never comes from here.
        val persisted = Either.catch { offlinePreferences.getProjectConfiguration() }
            .fold({ null }, { it })
            ?: return ProjectConfigError.NotStored.left()
        return ProjectConfiguration(
            mainMenu = persisted.mainMenu.map { MainMenuItem(it.type, it.label, it.url, it.visible) },
            paymentMethodEnabled = persisted.paymentMethodEnabled,
        ).right()
    }
}
