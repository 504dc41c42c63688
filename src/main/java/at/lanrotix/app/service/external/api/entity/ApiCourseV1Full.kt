package at.lanrotix.app.service.external.api.entity

/**
 * The V1 course payload (used for demo courses): course info plus the chapters directly as
 * content, without evaluation data. The no-argument constructor leaves version at 0 and every
 * other field null.
 */
class ApiCourseV1Full() : ApiCourseInfo() {

    var version: Int = 0

    var picture: String? = null

    var selfAssessmentPicture: String? = null

    var content: List<ApiCategory>? = null

}
