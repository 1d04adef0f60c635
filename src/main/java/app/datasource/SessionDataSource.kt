/*
 * Declares a session data source type with no members, and its implementation.
 */
package app.datasource

interface SessionDataSource

class SessionDataSourceImpl : SessionDataSource
