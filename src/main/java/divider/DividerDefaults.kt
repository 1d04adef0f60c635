package divider

import androidx.annotation.DrawableRes
import resources.R

object DividerDefaults {
    /**
     * The divider drawn when no other drawable is given: a thin grey line.
     */
    @DrawableRes
    val DRAWABLE: Int = R.drawable.item_divider_default
}
