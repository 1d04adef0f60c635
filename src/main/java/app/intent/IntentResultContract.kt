/*
 * Activity-result contract that launches a caller-built Intent unchanged and returns the raw
 * result code and data.
 */
package app.intent

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

class IntentResultContract: ActivityResultContract<Intent, ActivityResult>() {

    override fun createIntent(
        context: Context,
        input: Intent
    ): Intent = input

    /**
     * A null data intent is passed through as is.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): ActivityResult = ActivityResult(resultCode, intent)

    companion object
}
