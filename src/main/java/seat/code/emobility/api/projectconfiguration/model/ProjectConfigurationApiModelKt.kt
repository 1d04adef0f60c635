/*
 * Exposes menuItems under another name as an extension property.
 */
@file:JvmName("ProjectConfigurationApiModelKt")

package seat.code.emobility.api.projectconfiguration.model

/**
 * Returns the same list, including null.
 */
val ProjectConfigurationApiModel.mainMenuItems: List<MenuItemApiModel>?
    get() = menuItems
