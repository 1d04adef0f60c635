/*
 * A plain class with no parameters, fields or methods.
 */
package app.usecase

class GetSettingsUseCase
