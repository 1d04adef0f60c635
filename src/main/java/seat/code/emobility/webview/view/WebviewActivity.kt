package seat.code.emobility.webview.view

import android.os.Bundle
import app.ui.base.SingleFragmentActivity
import java.net.URLDecoder
import java.nio.charset.StandardCharsets

/**
 * Host of the webview route (emobility://webview?encodedUrl=…): shows the decoded page under the
 * app's action bar, whose up button goes back.
 */
class WebviewActivity : SingleFragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun createContentFragment() = WebviewFragment.newInstance(
        URLDecoder.decode(intent.data?.getQueryParameter("encodedUrl").orEmpty(), StandardCharsets.UTF_8.name())
    )
}
