/*
 * Three singleton variants; a when over them needs no else branch.
 */
package notifications.push

sealed class PushNotificationVariant {
    object Primary : PushNotificationVariant()
    object Secondary : PushNotificationVariant()
    object Tertiary : PushNotificationVariant()
}
