/*
 * Holds a Resources instance and has no body or methods.
 */
package text.format

import android.content.res.Resources

internal class ResourceStrings(
    private val resources: Resources,
)
