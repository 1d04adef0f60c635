/*
 * Binds one device data source per container, so the session request and the connection state
 * share its flow.
 */
package seat.code.android.core.telematics.continental.local.di

import org.kodein.di.DI
import org.kodein.di.bind
import org.kodein.di.singleton
import seat.code.android.core.telematics.continental.local.DeviceLocalDataSource

internal val deviceLocalModule = DI.Module(name = "continental:deviceLocal") {
    bind<DeviceLocalDataSource>() with singleton { DeviceLocalDataSource() }
}
