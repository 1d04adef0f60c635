/*
 * Declares a settings data source type with no members, and its implementation.
 */
package app.datasource

interface SettingsDataSource

class SettingsDataSourceImpl : SettingsDataSource
