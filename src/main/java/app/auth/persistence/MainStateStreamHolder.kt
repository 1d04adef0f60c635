/*
 * Keeps a GetMainStateStreamUseCase and a SelectedUserServiceStreamUseCase that are both supplied
 * at construction.
 */
package app.auth.persistence

import app.usecase.SelectedUserServiceStreamUseCase

class MainStateStreamHolder(
    private val getMainStateStreamUseCase: GetMainStateStreamUseCase,
    private val selectedUserServiceStreamUseCase: SelectedUserServiceStreamUseCase
)
