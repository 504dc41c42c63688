package at.lanrotix.app.entity

import androidx.annotation.StringRes
import at.lanrotix.app.R

/**
 * User tags that explain who the user is.
 */
enum class UserTag(@StringRes val nameId: Int) {
    /**
     * Each tag carries the string resource used to display its name.
     */
    STUDENT(R.string.user_tag_student),
    TEACHER(R.string.user_tag_teacher),
    INSTRUCTOR(R.string.user_tag_instructor),
    OTHER(R.string.user_tag_other)
}
