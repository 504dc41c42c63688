package at.lanrotix.app.entity.course

/**
 * A course can be local, class or store based.
 * Different options will be available depending on the type.
 */
enum class CourseType {
    /**
     *  not connected
     * demo package
     */
    LOCAL_DEMO,
    /**
     * specific instructor to send to students to test features
     */
    PREVIEW,
    /**
     * connected course
     */
    CLASS,
    /**
     * connected free course
     */
    STORE_FREE,
    /**
     * connected class template for local users
     */
    STORE_DEMO,
    /**
     * connected paid course
     */
    STORE_PAID;

    /**
     * The when has no else branch, so adding a constant fails compilation until it is classified
     * here.
     */
    fun isStoreCourse(): Boolean {
        return when (this) {
            LOCAL_DEMO, PREVIEW, CLASS -> false
            STORE_FREE, STORE_DEMO, STORE_PAID -> true
        }
    }

    /**
     * Check if a course is a store course which returns a fully unlocked package.
     */
    val isFullStoreCourse: Boolean get() {
        // STORE_DEMO counts as a store course but not as a full one.
        return when (this) {
            LOCAL_DEMO, PREVIEW, CLASS, STORE_DEMO -> false
            STORE_FREE, STORE_PAID -> true
        }
    }
}
