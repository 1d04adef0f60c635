/*
 * Declares a project data source type with no members, and its implementation.
 */
package app.datasource

interface ProjectDataSource

class ProjectDataSourceImpl : ProjectDataSource
