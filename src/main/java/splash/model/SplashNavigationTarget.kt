package splash.model

/**
 * Where the splash cannot simply go on: the app must be updated, or the start must be retried.
 */
sealed class SplashNavigationTarget {
    object Update : SplashNavigationTarget()
    object Retry : SplashNavigationTarget()
}
