/*
 * Builds a bare WebView as the fragment's whole view and loads the url that newInstance stored
 * under the "extra:url" argument.
 */
package seat.code.emobility.webview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import fragments.withArguments

/**
 * Shows the page at its url; links it follows stay in the view.
 */
class WebviewFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            // A plain WebViewClient makes followed links load inside this WebView rather than
            // being handed off elsewhere.
            webViewClient = WebViewClient()
            loadUrl(requireArguments().getString("extra:url").orEmpty())
        }

    companion object {
        /**
         * The argument key must match the one read in onCreateView.
         */
        fun newInstance(url: String) = WebviewFragment().withArguments("extra:url" to url)
    }
}
