// Stand-in for the camera QR scanner: the code is typed in a small screen instead of read by a camera.
package seat.code.emobility.scanner

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import scanning.QrScanRequest

/**
 * Opens the scanning screen and hands its code, or null when left without one, to onScanned.
 */
class QrScanner {

    fun register(fragment: Fragment, onScanned: (String?) -> Unit): ActivityResultLauncher<QrScanRequest> =
        fragment.registerForActivityResult(Contract(), onScanned)

    fun start(launcher: ActivityResultLauncher<QrScanRequest>) {
        launcher.launch(QrScanRequest())
    }

    class Contract : ActivityResultContract<QrScanRequest, String?>() {
        override fun createIntent(context: Context, input: QrScanRequest): Intent =
            Intent(context, QrScannerActivity::class.java).putExtra(EXTRA_PROMPT, input.prompt)

        override fun parseResult(resultCode: Int, intent: Intent?): String? =
            intent?.getStringExtra(EXTRA_CODE)?.takeIf { resultCode == Activity.RESULT_OK && it.isNotBlank() }
    }

    companion object {
        const val EXTRA_CODE = "extra:code"
        const val EXTRA_PROMPT = "extra:prompt"
    }
}

/**
 * The "camera": a field for the code the QR holds and a button that returns it.
 */
class QrScannerActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = EditText(this).apply { hint = "QR code" }
        val read = Button(this).apply {
            text = "Read"
            setOnClickListener {
                setResult(RESULT_OK, Intent().putExtra(QrScanner.EXTRA_CODE, code.text.toString().trim()))
                finish()
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(code)
            addView(read)
        })
    }
}
