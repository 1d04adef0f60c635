/*
 * Holds a project token; getDisplayName returns projectCode when name is empty.
 */
package app.auth.request

data class AnonymousToken(
    val projectCode: String,
    val token: String,
    val name: String
){
    fun getDisplayName() = if(name.isEmpty()) projectCode else name
}
