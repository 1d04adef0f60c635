/*
 * Turns permission names into a permission-request intent, and turns the returned intent back into
 * a map from each name to whether it was granted. Before launching, getSynchronousResult can
 * answer at once: an empty request gives an empty map, and a request whose permissions are all
 * held maps every name to true, so no intent is needed.
 */
package activityresult

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * An [ActivityResultContract] to request permissions
 *
 * Input: array of permission names
 *
 * Output: a map of permission name and grant status
 */
class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

  companion object {
    /**
     * Builds the intent that requests the given permissions.
     */
    fun createRequestIntent(input: Array<String>): Intent {
      return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
        .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }
  }

  override fun createIntent(context: Context, input: Array<String>): Intent {
    return createRequestIntent(input)
  }

  override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
    // A cancelled request, or one with no returned data, gives an empty map rather than a map of
    // denials.
    if (resultCode != Activity.RESULT_OK) {
      return emptyMap()
    }
    if (intent == null) {
      return emptyMap()
    }
    val permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS")
    val grantResults =
      intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")

    return if (grantResults != null && permissions != null) {
      // Names and results are paired by position. zip stops at the shorter array, so extra entries
      // on either side are dropped, and a repeated name keeps its last result.
      permissions.toList().zip(grantResults.map {
        return@map it == PackageManager.PERMISSION_GRANTED
      }).toMap()
    } else {
      emptyMap()
    }
  }

  override fun getSynchronousResult(
    context: Context,
    input: Array<String>
  ): SynchronousResult<Map<String, Boolean>>? {
    if (input.isEmpty()) {
      return SynchronousResult(emptyMap())
    }
    val allGranted = input.all { permission ->
      ContextCompat.checkSelfPermission(
        context,
        permission
      ) == PackageManager.PERMISSION_GRANTED
    }
    // If even one permission is missing, returning null lets the request intent be launched.
    if (!allGranted) {
      return null
    }

    // Every permission is already granted
    return SynchronousResult(input.associateWith { true })
  }

}
