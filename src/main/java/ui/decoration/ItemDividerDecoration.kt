/*
 * A RecyclerView decoration that paints a drawable divider under each attached child, on top of
 * the drawn items. The divider spans the list's width, minus the RecyclerView's own padding and
 * the extra left and right insets. Its height is the drawable's intrinsic height.
 */
package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import divider.DividerDefaults

class ItemDividerDecoration(
    context: Context,
    @DrawableRes drawableId: Int = DividerDefaults.DRAWABLE,
    private val paddingLeft: Int = 0,
    private val paddingRight: Int = 0,
    private val skipLastPosition: Boolean = false,
) : RecyclerView.ItemDecoration() {

    /**
     * If this is null, onDrawOver draws nothing at all.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, drawableId)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        divider?.let {
            val dividerLeft = parent.paddingLeft + paddingLeft
            val dividerRight = parent.width - parent.paddingRight - paddingRight
            // skipLastPosition drops the last attached child, which is not necessarily the
            // adapter's last item. For example, with 5 attached children it draws under indices 0
            // to 3.
            val childCount = parent.childCount.let { count ->
                if (skipLastPosition) count - 1 else count
            }

            // Draw the divider right below each child
            (0 until childCount).forEach { i ->
                val child: View = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val dividerTop = child.bottom + params.bottomMargin
                val dividerBottom = dividerTop + it.intrinsicHeight
                it.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                it.draw(c)
            }
        }
    }
}
