/*
 * View extensions that set a view's visibility or enabled flag; visible and gone are aliases that
 * call show and hide.
 */
package views

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

/**
 * Same as show.
 */
fun View.visible() = show()

fun View.hide() {
    visibility = View.GONE
}

/**
 * Same as hide: GONE, not INVISIBLE.
 */
fun View.gone() = hide()

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.enable() {
    isEnabled = true
}

fun View.disable() {
    isEnabled = false
}
