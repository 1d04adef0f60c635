package fragments

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Sets the fragment's arguments from the pairs (String, Boolean or Int values, or null) and
 * returns the same fragment.
 */
fun <F : Fragment> F.withArguments(vararg pairs: Pair<String, Any?>): F = apply {
    arguments = Bundle().apply {
        pairs.forEach { (key, value) ->
            when (value) {
                null -> putString(key, null)
                is String -> putString(key, value)
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                else -> throw IllegalArgumentException("Unsupported argument type for $key")
            }
        }
    }
}
