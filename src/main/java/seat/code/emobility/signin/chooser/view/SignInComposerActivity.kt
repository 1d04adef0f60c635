/*
 * Activity hosting SignInComposerFragment as its single content fragment for the sign-in flow.
 */
package seat.code.emobility.signin.chooser.view

import androidx.fragment.app.Fragment
import app.ui.base.SingleFragmentActivity

class SignInComposerActivity : SingleFragmentActivity() {
    override fun createContentFragment(): Fragment {
        return SignInComposerFragment.create()
    }
}
