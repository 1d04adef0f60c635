package app.error

/**
 * Failures of the local session store.
 */
sealed class SessionStoreError {
    object NotFound : SessionStoreError()
    object EmptyValue : SessionStoreError()
    object WriteFailed : SessionStoreError()
}
