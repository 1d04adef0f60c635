/*
 * Adds one tagged overlay to the activity's content view and removes it by that tag. Because the
 * overlay lives in the activity, any fragment of it can hide what another showed.
 */
package progress

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import resources.R

/**
 * Covers the screen of a fragment with a spinner that takes the touches while something loads.
 */
class LoadingController {

    fun show(fragment: Fragment) {
        val content = fragment.contentView() ?: return
        // A second show while the overlay is present adds nothing.
        if (content.findViewWithTag<FrameLayout>(TAG) != null) return
        content.addView(FrameLayout(content.context).apply {
            tag = TAG
            // Clickable, so touches stop here and never reach the views beneath.
            isClickable = true
            setBackgroundResource(R.color.loading_overlay)
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
        }, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    fun hide(fragment: Fragment) {
        val content = fragment.contentView() ?: return
        content.findViewWithTag<FrameLayout>(TAG)?.let(content::removeView)
    }

    /**
     * Null when the fragment has no activity, which makes show and hide do nothing.
     */
    private fun Fragment.contentView(): ViewGroup? = activity?.findViewById(android.R.id.content)

    private companion object {
        const val TAG = "progress.LoadingController"
    }
}
