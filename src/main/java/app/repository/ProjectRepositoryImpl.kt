/*
 * Holds a ProjectDataSource and declares ProjectRepository, adding no members.
 */
package app.repository

import app.datasource.ProjectDataSource

class ProjectRepositoryImpl(
  private val dataSource: ProjectDataSource
) : ProjectRepository
