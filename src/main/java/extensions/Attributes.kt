package extensions

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet

/**
 * Reads the styled attributes of a view from this set and recycles the array afterwards.
 */
context(Context)
fun AttributeSet?.processAttributes(styleable: IntArray, block: TypedArray.() -> Unit) {
    val typedArray = obtainStyledAttributes(this, styleable)
    try {
        typedArray.block()
    } finally {
        typedArray.recycle()
    }
}
