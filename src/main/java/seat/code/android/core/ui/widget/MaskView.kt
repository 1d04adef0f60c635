/*
 * Draws a color over the lower part of a mask drawable, clipped to the mask's shape. The init
 * steps run in a fixed order because createPaints reads maskColor and createMaskBitmap reads
 * drawableMask, and setupAttributes sets both. onDraw paints the fill rectangle first, then blends
 * the rasterized mask over it with DST_IN. The view's size is the drawable's intrinsic size, and
 * each setter rebuilds whatever its change affects before redrawing.
 */
package seat.code.android.core.ui.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap

import extensions.processAttributes
import resources.R

/**
 * Draws a drawable mask whose lower part, up to [fillPercentage] of its height, is filled with a color.
 */
class MaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    // region constants
    companion object

    /**
     * Replaced in setupAttributes before createPaints copies it into fillPaint, so any later
     * change must rebuild the paints, as setMaskColorResource does.
     */
    private var maskColor: Int = 0xFFFFFF
    private lateinit var drawableMask: Drawable
    private lateinit var maskBitmap: Bitmap
    private lateinit var fillPaint: Paint
    private lateinit var maskPaint: Paint

    /**
     * Fraction of the mask's height that is filled from the bottom; the setter skips invalidate
     * when the value is unchanged.
     */
    var fillPercentage = 0.5f
        set(value) {
            if (value != field) {
                field = value
                invalidate()
            }
        }

    // endregion
    // region initializing properties and setupAttributes
    init {
        // Gives the view its own offscreen bitmap, so DST_IN in onDraw blends only against this
        // view's pixels and not against what lies beneath it.
        setSoftwareLayer()
        setupAttributes(attrs)
        createPaints()
        createMaskBitmap()
    }

    private fun createMaskBitmap() {
        // With default arguments, toBitmap uses the drawable's intrinsic width and height, which
        // matches getFullRect and onMeasure.
        maskBitmap = drawableMask.toBitmap()
    }

    private fun createPaints() {
        fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = maskColor
        }

        maskPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // DST_IN keeps what is already drawn, scaled by the mask's alpha: fill under opaque
            // mask pixels stays, and fill under transparent ones is erased.
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
    }

    private fun setSoftwareLayer() {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }
    // endregion
    // region utility methods
    private fun getFillRect(): RectF {
        // Example: an intrinsic height of 200 and fillPercentage 0.25 give fillTop 200 - 50 = 150,
        // so the rectangle spans y 150 to 200, the bottom quarter.
        val fillTop = drawableMask.intrinsicHeight - drawableMask.intrinsicHeight * fillPercentage
        return RectF(
            0f,
            fillTop,
            drawableMask.intrinsicWidth.toFloat(),
            drawableMask.intrinsicHeight.toFloat()
        )
    }

    private fun getFullRect(): Rect {
        return Rect(0, 0, drawableMask.intrinsicWidth, drawableMask.intrinsicHeight)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        // Obtain a typed array of attributes
        with(context) {
            attrs.processAttributes(R.styleable.MaskView) {
                maskColor = ResourcesCompat.getColor(this@MaskView.resources, R.color.black_opacity80, null)
                maskColor = getColor(
                    R.styleable.MaskView_maskColor,
                    maskColor
                )

                fillPercentage = getFloat(R.styleable.MaskView_fillPercentage, fillPercentage)

                // The maskDrawable attribute is required; without it, construction throws before
                // the paints and bitmap exist.
                drawableMask = getDrawable(R.styleable.MaskView_maskDrawable)
                    ?: throw IllegalArgumentException("Drawable mask was not configured")
            }
        }
    }

    fun setDrawableMaskResource(@DrawableRes maskId: Int) {
        drawableMask =
            ContextCompat.getDrawable(context, maskId) ?: throw IllegalArgumentException("Drawable mask was not configured")
        // The old bitmap would keep drawing the previous mask, so the new one is rasterized here.
        createMaskBitmap()
        // onMeasure takes the new mask's size, so a new layout is asked for.
        requestLayout()
        invalidate()
    }

    fun setMaskColorResource(@ColorRes colorId: Int) {
        maskColor = ResourcesCompat.getColor(resources, colorId, null)
        createPaints()
        invalidate()
    }
    // endregion utility methods

    // region onDraw & onMeasure methods
    override fun onDraw(canvas: Canvas) {
        // Order matters: the fill must already be on the layer so the mask drawn next can cut it
        // to shape; if the two were swapped, the rectangle would show unclipped.
        canvas.drawRect(getFillRect(), fillPaint)
        canvas.drawBitmap(maskBitmap, null, getFullRect(), maskPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The view always takes the intrinsic size of the mask
        val width = MeasureSpec.makeMeasureSpec(drawableMask.intrinsicWidth, MeasureSpec.EXACTLY)
        val height = MeasureSpec.makeMeasureSpec(drawableMask.intrinsicHeight, MeasureSpec.EXACTLY)
        setMeasuredDimension(width, height)
    }

    // endregion
}
