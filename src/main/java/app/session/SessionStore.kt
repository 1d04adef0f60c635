/*
 * Keeps session data in an encrypted preferences file named session_preferences: tokens, auth
 * state, user id and email, and the selected project, tenant and user service. The init block
 * opens this file before any property is used. Plain strings are stored as they are. Storage
 * models are kept as JSON strings and rebuilt through the parser's Moshi adapters on every read,
 * so each getter returns a fresh object, and a missing key yields null.
 */
package app.session

import android.content.Context
import app.json.JsonParser
import com.squareup.moshi.Types
import seat.code.emobility.storage.model.ProjectStorage
import seat.code.emobility.storage.model.TenantStorage
import seat.code.emobility.storage.model.UserServiceStorage

class SessionStore(
  context: Context,
  private val preferences: EncryptedPreferences,
  private val parser: JsonParser
) {

  init {
    preferences.initEncrypted(context, PREFERENCE_NAME)
  }

  companion object {
    private const val AUTH_STATE = "auth_state"
    private const val ACCESS_TOKEN = "access_token"
    private const val REFRESH_TOKEN = "refresh_token"
    private const val SELECTED_PROJECT = "selected_project"
    private const val SELECTED_TENANT = "selected_tenant"
    private const val SELECTED_USER_SERVICE = "selected_user_service"
    private const val USER_SERVICES = "user_services"
    private const val USER_ID = "user_id"
    private const val USER_EMAIL_RAW = "user_email_raw"
    private const val USER_EMAIL = "user_email"

    private const val PREFERENCE_NAME = "session_preferences"
  }

  private val selectedProject: String?
    get() = preferences.get<String>(SELECTED_PROJECT)

  private val selectedTenant: String?
    get() = preferences.get<String>(SELECTED_TENANT)

  private var selectedUserService: String?
    get() = preferences.get<String>(SELECTED_USER_SERVICE)
    set(value) {
      preferences.put(SELECTED_USER_SERVICE, value)
    }

  private var userServices: String?
    get() = preferences.get<String>(USER_SERVICES)
    set(value) {
      preferences.put(USER_SERVICES, value)
    }

  var accessToken: String?
    get() = preferences.get<String>(ACCESS_TOKEN)
    set(value) {
      preferences.put(ACCESS_TOKEN, value)
    }

  var authState: String?
    get() = preferences.get<String>(AUTH_STATE)
    set(value) {
      preferences.put(AUTH_STATE, value)
    }

  var refreshToken: String?
    get() = preferences.get<String>(REFRESH_TOKEN)
    set(value) {
      preferences.put(REFRESH_TOKEN, value)
    }

  var userId: String?
    get() = preferences.get<String>(USER_ID)
    set(value) {
      preferences.put(USER_ID, value)
    }

  /**
   * Reads and writes the user_email_raw entry.
   */
  var userEmail: String?
    get() = preferences.get<String>(USER_EMAIL_RAW)
    set(value) {
      preferences.put(USER_EMAIL_RAW, value)
    }

  /**
   * A stored string that is not valid JSON for the model makes the getter throw rather than return
   * null.
   */
  val projectStorage: ProjectStorage?
    get() = selectedProject?.let { json ->
      parser.moshi.adapter(ProjectStorage::class.java).fromJson(json)
    }

  val tenantStorage: TenantStorage?
    get() = selectedTenant?.let { json ->
      parser.moshi.adapter(TenantStorage::class.java).fromJson(json)
    }

  val userServiceStorage: UserServiceStorage?
    get() = selectedUserService?.let { json ->
      parser.moshi.adapter(UserServiceStorage::class.java).fromJson(json)
    }

  val userServiceList: List<UserServiceStorage>?
    get() {
      return userServices?.let { json ->
        val type = Types.newParameterizedType(List::class.java, UserServiceStorage::class.java)
        parser.moshi.adapter<List<UserServiceStorage>>(type).fromJson(json)
      }
    }

  /**
   * Wipes every entry in session_preferences, including tokens and all selections.
   */
  fun clear() {
    preferences.clear()
  }

  /**
   * Stores the JSON under selected_user_service, replacing any earlier selection, for
   * userServiceStorage to read back.
   */
  fun saveUserService(storage: UserServiceStorage?) {
    val json = parser.moshi.adapter(UserServiceStorage::class.java).toJson(storage)
    selectedUserService = json
  }

  /**
   * Drops the key, so userServiceStorage then returns null, because get<String> yields null for a
   * missing key.
   */
  fun clearSelectedUserService() {
    preferences.remove(SELECTED_USER_SERVICE)
  }

  /**
   * Overwrites the whole stored list; entries are not merged with the earlier list.
   */
  fun saveUserServiceList(userServiceList: List<UserServiceStorage>) {
    val type = Types.newParameterizedType(List::class.java, UserServiceStorage::class.java)
    val json = parser.moshi.adapter<List<UserServiceStorage>>(type).toJson(userServiceList)
    userServices = json
  }
}
