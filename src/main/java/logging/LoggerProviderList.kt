/*
 * Holds a fixed list of logger providers as a LoggerProviderHolder.
 */
package logging

import logging2.LoggerProvider

class LoggerProviderList(private val loggerProviders: List<LoggerProvider>) : LoggerProviderHolder
