/*
 * Describes what a voucher is redeemed for, as four sealed cases decoded through the same external
 * "type" tag as the redemption result.
 */
package at.lanrotix.app.service.external.api.entity

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.EXTERNAL_PROPERTY,
    property = "type"
)
/**
 * "package", "course" and "student_course" match the result's names, while "course_for_class" has
 * no result counterpart.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = ApiVoucherRedemptionTarget.Package::class, name = "package"),
    JsonSubTypes.Type(value = ApiVoucherRedemptionTarget.Course::class, name = "course"),
    JsonSubTypes.Type(value = ApiVoucherRedemptionTarget.CourseForClass::class, name = "course_for_class"),
    JsonSubTypes.Type(value = ApiVoucherRedemptionTarget.StudentCourse::class, name = "student_course")
)
sealed class ApiVoucherRedemptionTarget {
    data class Package(val name: String) : ApiVoucherRedemptionTarget()
    data class Course(val name: String) : ApiVoucherRedemptionTarget()
    data class CourseForClass(val classCourseId: Long) : ApiVoucherRedemptionTarget()
    /**
     * courseId is nullable, so a student course target may carry no course id.
     */
    data class StudentCourse(val courseId: Long?) : ApiVoucherRedemptionTarget()
}
