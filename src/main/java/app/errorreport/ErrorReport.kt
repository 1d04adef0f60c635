package app.errorreport

import app.crash.CrashReporter
import app.di.CoreDiModule
import org.kodein.di.DI
import org.kodein.di.instance

// resolved lazily from the DI container
val exceptionReport: CrashReporter by DI { import(CoreDiModule.module()) }.instance()
