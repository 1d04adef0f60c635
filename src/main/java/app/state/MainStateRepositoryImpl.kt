/*
 * Implements MainStateRepository over a caller-supplied mutable flow of ServiceState values.
 */
package app.state

import app.auth.request.ServiceState
import kotlinx.coroutines.flow.MutableStateFlow

class MainStateRepositoryImpl(private val mutableDriverMainStateFlow: MutableStateFlow<ServiceState>) : MainStateRepository
