package app.errorreport

import exceptions.ExceptionReport
import exceptionsdi.exceptionsDi
import org.kodein.di.instance

// resolved lazily from the DI container
val exceptionReport: ExceptionReport by exceptionsDi().instance()
