package app.context

import sk.f_2

internal interface ScopedContext : Context {
    /**
     * Null is allowed; both contexts pass their optional member through unchanged.
     */
    val scope: f_2?
}
