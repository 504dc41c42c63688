/*
 * Not a data class, so it gets no generated equals or copy, and every field defaults to null.
 */
package at.lanrotix.app.service.external.api.entity

class ApiUserUpdateRequest(

    var firstName: String? = null,
    var lastName: String? = null,
    var nickname: String? = null,
    var tags: List<ApiUserTag>? = null,
    val age: Int? = null,
    val country: String? = null
)
