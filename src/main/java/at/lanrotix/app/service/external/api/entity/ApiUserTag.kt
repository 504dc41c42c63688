/*
 * Lists the three tag values that profiles and update requests carry.
 */
package at.lanrotix.app.service.external.api.entity

enum class ApiUserTag {
    STUDENT,
    TEACHER,
    INSTRUCTOR
}
