package coremap

import android.content.Context

/**
 * Holds the Context that coreMapModule hands to its users.
 */
class ContextHolder(val context: Context)
