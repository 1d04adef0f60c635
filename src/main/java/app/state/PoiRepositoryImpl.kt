/*
 * Combines a remote and a local POI source: the remote supplies lists, while the local one stores
 * them, tracks the selection and feeds observers.
 */
package app.state

import app.auth.request.PaymentState
import app.auth.request.Poi
import app.datasource.PoiLocalDataSource
import app.datasource.PoiRemoteDataSource
import kotlinx.coroutines.flow.StateFlow
import result.Result

class PoiRepositoryImpl(
    private val remoteDataSource: PoiRemoteDataSource,
    private val localDataSource: PoiLocalDataSource
) : PoiRepository {

    override val pois: Result<PaymentState, List<Poi>>
        get() {
            // Each read of pois calls the remote again; only a Success is saved locally, so a
            // failure leaves the previous local list in place.
            return remoteDataSource.pois.also { result ->
                if (result is Result.Success) {
                    localDataSource.savePois(result.value)
                }
            }
        }

    override fun selectPoi(poiId: String) {
        localDataSource.selectPoi(poiId)
    }

    override fun clearPois() {
        localDataSource.clearPois()
    }

    override fun observePois(): StateFlow<Poi?> {
        return localDataSource.observePois()
    }
}
