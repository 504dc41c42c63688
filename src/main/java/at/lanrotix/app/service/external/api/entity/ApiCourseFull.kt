/*
 * Extends the course summary fields inherited from ApiCourseInfo with a version number, two
 * picture strings, and the course and class content. The object can be built empty and filled
 * field by field, or built with the secondary constructor, which runs the empty constructor first
 * and then copies each argument into its field.
 */
package at.lanrotix.app.service.external.api.entity

class ApiCourseFull() : ApiCourseInfo() {


    /**
     * Stays 0 when the empty constructor is used and the field is never assigned.
     */
    var version: Int = 0


    var picture: String? = null


    var selfAssessmentPicture: String? = null


    var content: ApiCourseContent? = null


    var classContent: ApiClassContent? = null

    /**
     * The inherited className, productUrl, bookUrl and courseId are not parameters here, so this
     * constructor leaves them null.
     */
    constructor(id: Long,
                type: String?,
                name: String?,
                publisher: String?,
                description: String?,
                pictureUrl: String?,
                fullCourseId: Long?,
                fullCourseProductId: String?,
                fontSize: String?,
                studentVouchersAvailable: Boolean?,
                metaCourseData: ApiMetaCourseData?,
                version: Int,
                picture: String?,
                selfAssessmentPicture: String?,
                content: ApiCourseContent?,
                classContent: ApiClassContent?,
                ebookPlusAvailable: Boolean?
    ) : this() {
        id.also { this.id = it }
        type.also { this.type = it }
        name.also { this.name = it }
        publisher.also { this.publisher = it }
        description.also { this.description = it }
        pictureUrl.also { this.pictureUrl = it }
        // The fullCourseId and fullCourseProductId arguments go into the inherited fields fullId
        // and fullProductId; every other argument has the same name as its field.
        fullCourseId.also { this.fullId = it }
        fullCourseProductId.also { this.fullProductId = it }
        fontSize.also { this.fontSize = it }
        studentVouchersAvailable.also { this.studentVouchersAvailable = it }
        metaCourseData.also { this.metaCourseData = it }
        version.also { this.version = it }
        picture.also { this.picture = it }
        selfAssessmentPicture.also { this.selfAssessmentPicture = it }
        content.also { this.content = it }
        classContent.also { this.classContent = it }
        ebookPlusAvailable.also { this.ebookPlusAvailable = it }
    }


}
