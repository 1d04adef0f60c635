/*
 * Keeps the ProjectRepository it is given and declares nothing else.
 */
package app.usecase

import app.repository.ProjectRepository

class GetProjectUseCase(
    private val projectRepository: ProjectRepository,
)
