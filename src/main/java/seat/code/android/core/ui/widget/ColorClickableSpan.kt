/*
 * A ClickableSpan that passes each click to the given lambda and draws its text in textColor,
 * underlined, on a transparent background instead of the theme's link styling.
 */
package seat.code.android.core.ui.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import androidx.annotation.ColorInt

internal class ColorClickableSpan(
    @ColorInt private val textColor: Int,
    private val onClickListener: (View) -> Unit
) : ClickableSpan() {
    override fun onClick(view: View) {
        onClickListener(view)
    }

    override fun updateDrawState(drawState: TextPaint) {
        drawState.color = textColor
        drawState.bgColor = Color.TRANSPARENT
        drawState.isUnderlineText = true
    }
}
