/*
 * Walks the app's screens starting from the launcher intent. Each intent is resolved to an
 * activity class, which is built and set up with Robolectric. The next started intent becomes the
 * following step, and each screen's visible texts are printed. The loop stops when an intent
 * resolves to no activity, names a class that can't be loaded, or leads to a screen that starts
 * nothing where no sign-in follows.
 */
package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import launcher.awaitMain
import launcher.startBackend
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import signinresources.R

/**
 * The README's start command (mvn -B -q test -Dtest=StartApp): starts the backend stand-in, starts
 * the app from its launcher Activity as Android does, follows the screens it opens and prints each
 * with its texts. With -Dsignin.email and -Dsignin.password it signs in on the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun start() {
        startBackend()
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            val name = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
                ?: return println("Leaves the app for the system (${intent.action}).")
            // Class.forName throws for a class that isn't there, and asSubclass throws for one
            // that isn't an Activity; runCatching turns both into null.
            val type = runCatching { Class.forName(name).asSubclass(Activity::class.java) }.getOrNull()
            if (type == null) {
                println("Lands on $name (${intent.dataString}); that screen is not built yet.")
                return
            }
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            // A failed wait is taken to mean that the screen started nothing, so the walk ends
            // there instead of failing the test.
            intent = runCatching { awaitMain { shadowOf(app).nextStartedActivity } }.getOrNull()
            println("Screen $name${intent?.let { "" } ?: " (stays)"}:")
            texts(activity.window.decorView).forEach { println("  $it") }
            // A sign-in is tried only when the screen started nothing and shows the sign_in view.
            // signIn gives null without the signin.email property, and that ends the loop.
            if (intent == null && activity.findViewById<View>(R.id.sign_in) != null) {
                intent = signIn(activity)
            }
        }
    }

    private fun signIn(activity: Activity): Intent? {
        val email = System.getProperty("signin.email") ?: return null
        activity.requireViewById<View>(R.id.sign_in).performClick()
        awaitMain { activity.findViewById<EditText>(R.id.email) }.setText(email)
        activity.requireViewById<EditText>(R.id.password).setText(System.getProperty("signin.password").orEmpty())
        activity.requireViewById<View>(R.id.sign_in_submit).performClick()
        println("Signing in as $email")
        val next = runCatching { awaitMain { shadowOf(app).nextStartedActivity } }.getOrNull()
        // The error view's texts are printed whether or not sign-in moved on; texts prints nothing
        // while the view isn't VISIBLE.
        texts(activity.requireViewById(R.id.error)).forEach { println("  $it") }
        return next
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // An empty text falls back to the hint, and an empty or missing hint adds nothing. For
        // example, an empty field with the hint Email prints Email.
        view is TextView -> listOfNotNull(view.text.toString().ifEmpty { view.hint?.toString() }?.takeIf { it.isNotEmpty() })
        else -> emptyList()
    }
}
