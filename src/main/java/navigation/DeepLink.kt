package navigation

import android.net.Uri

/**
 * A link of the form scheme://host?name=value that opens a screen of the app.
 */
class DeepLink private constructor(val uri: Uri) {

    class Builder {
        private val builder = Uri.Builder()

        fun scheme(scheme: String) = apply { builder.scheme(scheme) }
        fun host(host: String) = apply { builder.authority(host) }
        fun param(name: String, value: String) = apply { builder.appendQueryParameter(name, value) }
        fun build() = DeepLink(builder.build())
    }

    override fun toString() = uri.toString()

    companion object {
        fun parse(url: String) = DeepLink(Uri.parse(url))
    }
}
