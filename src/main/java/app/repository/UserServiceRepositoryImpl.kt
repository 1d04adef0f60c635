/*
 * Holds a project-service data source and a session store and declares UserServiceDataRepository.
 * Its only state is a nullable list flow that starts at null and is exposed read-only.
 */
package app.repository

import app.datasource.ProjectServiceDataSource
import app.session.SessionStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserServiceRepositoryImpl(
  private val projectServiceDataSource: ProjectServiceDataSource,
  private val sessionPreferences: SessionStore
) : UserServiceDataRepository {

  private val selectedServiceFlow = MutableStateFlow<List<Any>?>(null)
  private val selectedServiceStateFlow: StateFlow<List<Any>?> = selectedServiceFlow.asStateFlow()
}
