package seat.code.android.core.telematics.continental

import seat.code.android.core.telematics.continental.domain.model.ContinentalClientConfiguration

/**
 * The telematics client: its work runs in the scopes and against the backend its configuration
 * names.
 */
class ContinentalClient(val configuration: ContinentalClientConfiguration)
