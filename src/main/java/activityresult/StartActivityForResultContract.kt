package activityresult

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.ActivityResult

/**
 * An [ActivityResultContract] that starts the given intent and wraps the result code and data
 * in an [ActivityResult].
 */
class StartActivityForResultContract : ActivityResultContract<Intent, ActivityResult>() {

  companion object {}

  override fun createIntent(context: Context, input: Intent): Intent {
    // The caller's intent is launched unchanged; the context is not used.
    return input
  }

  override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
    // The code and data are wrapped whatever the code; intent may be null.
    return ActivityResult(resultCode, intent)
  }
}
