/*
 * Captures java.time.Clock as the type argument of a TypeReference subclass.
 */
package seat.code.emobility.api.di

import typereference.TypeReference
import java.time.Clock

class ClockType : TypeReference<Clock>()
