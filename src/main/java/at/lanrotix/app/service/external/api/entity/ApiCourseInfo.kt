package at.lanrotix.app.service.external.api.entity

open class ApiCourseInfo() {

    /**
     * A course id on the server
     */
    @JvmField
    var id: Long = 0L

    /**
     * A course type
     */
    @JvmField
    var type: String? = null

    /**
     * A course name
     */
    @JvmField
    var name: String? = null

    /**
     * A course publisher name
     */
    @JvmField
    var publisher: String? = null

    /**
     * A course description
     */
    @JvmField
    var description: String? = null

    /**
     * A course online location of the picture
     */
    @JvmField
    var pictureUrl: String? = null

    /**
     * A course full id
     */
    @JvmField
    var fullId: Long? = null

    /**
     * A course full product id
     */
    @JvmField
    var fullProductId: String? = null

    /**
     * A course text font size
     */
    @JvmField
    var fontSize: String? = null

    /**
     * Does this course offer student vouchers
     */
    @JvmField
    var studentVouchersAvailable: Boolean? = null

    /**
     * Meta data of the course
     */
    @JvmField
    var metaCourseData: ApiMetaCourseData? = null

    /**
     * Is e-book plus available for this course
     */
    @JvmField
    var ebookPlusAvailable: Boolean? = null

    /**
     * The class name
     */
    @JvmField
    var className: String? = null

    /**
     * Product URL for the course
     */
    @JvmField
    var productUrl: String? = null

    /**
     * Course book URL for the course
     */
    @JvmField
    var bookUrl: String? = null

    /**
     * The course id
     */
    var courseId: Long? = null

    /**
     * Sets only the twelve listed fields; className, productUrl, bookUrl and courseId keep their
     * null defaults. Null arguments are stored as given.
     */
    constructor(
        id: Long,
        type: String?,
        name: String?,
        publisher: String?,
        description: String?,
        pictureUrl: String?,
        fullId: Long?,
        fullProductId: String?,
        fontSize: String?,
        studentVouchersAvailable: Boolean?,
        metaCourseData: ApiMetaCourseData?,
        ebookPlusAvailable: Boolean?
    ) : this() {
        // Each also block only assigns its argument, so reordering these lines does not change the
        // result.
        id.also { this.id = it }
        type.also { this.type = it }
        name.also { this.name = it }
        publisher.also { this.publisher = it }
        description.also { this.description = it }
        pictureUrl.also { this.pictureUrl = it }
        fullId.also { this.fullId = it }
        fullProductId.also { this.fullProductId = it }
        fontSize.also { this.fontSize = it }
        studentVouchersAvailable.also { this.studentVouchersAvailable = it }
        metaCourseData.also { this.metaCourseData = it }
        ebookPlusAvailable.also { this.ebookPlusAvailable = it }
    }

}
