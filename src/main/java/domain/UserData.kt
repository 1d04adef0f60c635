package domain

/**
 * The user whose data is loaded.
 */
data class UserData(val userId: String)

/**
 * Why loading a user's data failed: the key of the data that could not be loaded.
 */
data class UserDataKey(val key: String)
