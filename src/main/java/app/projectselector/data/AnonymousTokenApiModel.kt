package app.projectselector.data

import com.squareup.moshi.Json
import jsonapi.Resource
import jsonapi.Type

/**
 * The anonymous-token command: sent with a project code, answered with the project's token and
 * name.
 */
@Type(type = "anonymous-token")
class AnonymousTokenApiModel(
    @field:Json(name = "projectCode")
    val projectCode: String? = null,
    @field:Json(name = "token")
    val token: String? = null,
    @field:Json(name = "name")
    val name: String? = null,
) : Resource()
