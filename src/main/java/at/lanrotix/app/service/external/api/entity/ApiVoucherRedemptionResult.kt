/*
 * Models the outcome of a voucher redemption as three sealed cases that Jackson tells apart by a
 * type name.
 */
package at.lanrotix.app.service.external.api.entity

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * EXTERNAL_PROPERTY puts the type name in a sibling "type" property of the enclosing object rather
 * than inside this value.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
    property = "type"
)
@JsonSubTypes(
    JsonSubTypes.Type(value = ApiVoucherRedemptionResult.Package::class, name = "package"),
    JsonSubTypes.Type(value = ApiVoucherRedemptionResult.Course::class, name = "course"),
    JsonSubTypes.Type(value = ApiVoucherRedemptionResult.StudentCourse::class, name = "student_course")
)
sealed class ApiVoucherRedemptionResult {
    object Package : ApiVoucherRedemptionResult()
    object Course : ApiVoucherRedemptionResult()
    /**
     * Only the student course case carries data; Package and Course are singletons with no fields.
     */
    data class StudentCourse(val classCourse: ApiCourseInfo) : ApiVoucherRedemptionResult()
}
