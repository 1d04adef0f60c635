/*
 * Activity hosting MainServiceFragment as its only content fragment.
 */
package seat.code.emobility.selbetec.view

import app.ui.base.SingleFragmentActivity

class MainServiceActivity: SingleFragmentActivity() {
    override fun createContentFragment(): MainServiceFragment {
        return MainServiceFragment.create()
    }
}
