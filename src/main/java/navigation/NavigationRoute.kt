package navigation

/**
 * Where a screen navigates to: the deep link of the Activity to open, and how to open it.
 * clearApp starts it as the only screen of a new task; flags are added to the intent as given.
 */
class NavigationRoute(
    val deepLink: DeepLink,
    val clearApp: Boolean = false,
    val flags: Int = 0,
    val domainObject: List<Any> = emptyList(),
    val navigationConfig: NavigationConfig? = null,
)

/**
 * The app's own deep-link scheme, which route factories are called with.
 */
class NavigationConfig(val scheme: String)
