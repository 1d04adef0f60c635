/*
 * Serializable sealed state hierarchy with an Idle singleton state.
 */
package app.auth.request

import java.io.Serializable

sealed class ServiceState : Serializable {
    object Idle : ServiceState()
}
