/*
 * Installs process-wide coroutine contexts at application start. The main dispatcher is paired
 * with a handler that logs an uncaught coroutine failure and rethrows it where it was reported.
 * The background dispatcher is paired with one that logs and rethrows it inside a fresh
 * main-thread coroutine. Both contexts are set from onCreate, so they exist before subclass code
 * that runs after super.onCreate.
 */
package app.ui.base

import android.app.Application
import android.util.Log
import core.threading.setBgDispatcher
import core.threading.setMainDispatcher
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BaseApplication : Application() {
    private class CrashReportHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        /**
         * Because the rethrow happens in a new MainScope coroutine, a failure reported from a
         * background thread surfaces on the main thread rather than on the worker that reported
         * it.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Logs and rethrows the failure from a coroutine on the main scope
            MainScope().launch {
                Log.e(
                    "Core-Android",
                    exception.message, exception
                )
                throw exception
            }
        }
    }

    private class LoggingExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            Log.e(
                "Core-Android",
                exception.message, exception
            )
            throw exception
        }
    }

    private fun setupThreadingContexts() {
        setMainDispatcher(
            Dispatchers.Main + LoggingExceptionHandler(
                CoroutineExceptionHandler
            )
        )
        setBgDispatcher(
            Dispatchers.Default + CrashReportHandler(
                CoroutineExceptionHandler
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        setupThreadingContexts()
    }
}
