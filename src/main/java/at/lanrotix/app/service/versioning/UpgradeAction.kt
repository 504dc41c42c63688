/*
 * Declares upgrade actions as shared constants, each binding a string key to an UpgradeType and,
 * in two cases, an interval array or a Version rule. Because one property is an Array, equals and
 * hashCode are written by hand. Two actions with the same key, type, interval contents and version
 * therefore count as equal and hash alike.
 */
package at.lanrotix.app.service.versioning

import at.lanrotix.app.util.TimeUtil

/**
 * The constructor is internal, so only code in this module can create actions. Interval and
 * version default to null; among the constants, only SHOW_ADD_EMAIL_DIALOG_INTERVAL sets interval
 * and only SHOW_TOS_CHANGE_NOTIFICATION sets version.
 */
data class UpgradeAction internal constructor(val key: String, val type: UpgradeType, val interval: Array<Long>? = null, val version: Version? = null) {
    companion object {
        @JvmField
        val CHECK_INSTALL_REFERRER = UpgradeAction("upgrade_install_referrer", UpgradeType.FIRST_START)

        @JvmField
        val FULL_SYNC = UpgradeAction("upgrade_sync", UpgradeType.EVERY_UPDATE)

        @JvmField
        val FORCE_RELOAD_COURSES = UpgradeAction("force_reload_courses", UpgradeType.EVERY_UPDATE)

        @JvmField
        val SHOW_INTRO = UpgradeAction("upgrade_intro", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_STORE_TUTORIAL = UpgradeAction("upgrade_tutorial", UpgradeType.FIRST_START)

        @JvmField
        val ADD_DEMO_COURSE = UpgradeAction("upgrade_demo_course", UpgradeType.EVERY_UPDATE)

        @JvmField
        val REQUEST_LOGIN = UpgradeAction("upgrade_request_login", UpgradeType.EVERY_UPDATE)

        @JvmField
        val SHOW_NOTIFICATIONS_TUTORIAL = UpgradeAction("upgrade_tutorial_notifications", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_HOMEWORK_TUTORIAL = UpgradeAction("upgrade_tutorial_homework", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_STATISTICS_TUTORIAL = UpgradeAction("upgrade_tutorial_statistics", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_SCCOREBAR_TUTORIAL = UpgradeAction("upgrade_tutorial_scorebar", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_LOST_STATE_TUTORIAL = UpgradeAction("upgrade_tutorial_lost_state", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_HELP_REQUEST_EXPLANATION = UpgradeAction("upgrade_explanation_help_request", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_COURSE_READY_TO_REPEAT_EXPLANATION = UpgradeAction("upgrade_explanation_course_ready_to_repeat", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_COURSE_URGENT_TO_REPEAT_EXPLANATION = UpgradeAction("upgrade_explanation_course_urgent_to_repeat", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_COURSE_HOME_READY_TO_REPEAT_EXPLANATION = UpgradeAction("upgrade_explanation_course_home_ready_to_repeat", UpgradeType.FIRST_START)

        /**
         * With Array<Long>? as the expected type, arrayOf is inferred as Array<Long>, so the
         * integer literal -1 is stored as a Long beside the two TimeUtil values.
         */
        @JvmField
        val SHOW_ADD_EMAIL_DIALOG_INTERVAL = UpgradeAction("upgrade_store_add_email_dialog", UpgradeType.INTERVAL, arrayOf(TimeUtil.weeks(1), TimeUtil.months(1), -1))

        @JvmField
        val SHOW_ADD_EMAIL_DIALOG = UpgradeAction("upgrade_do_not_show_add_email_again", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_STORE_FILTER_FIRST_TIME = UpgradeAction("upgrade_show_store_filter_first_time", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_COURSE_HOME_URGENT_TO_REPEAT_EXPLANATION = UpgradeAction("upgrade_explanation_course_home_urgent_to_repeat", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_CIRCLE_TUTORIAL = UpgradeAction("upgrade_tutorial_circle", UpgradeType.FIRST_START)

        /**
         * This is the only constant that carries a Version, pairing FIRST_UPDATE with a BEFORE
         * rule on the number 59.
         */
        @JvmField
        val SHOW_TOS_CHANGE_NOTIFICATION = UpgradeAction("upgrade_tos_change_notification", UpgradeType.FIRST_UPDATE, version = Version(VersionType.BEFORE, 59))

        @JvmField
        val SHOW_QUESTION_INCORRECT_TUTORIAL = UpgradeAction("upgrade_tutorial_question_incorrect", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_QUESTION_INCORRECT_REDUCED_NUTS_TUTORIAL = UpgradeAction("upgrade_tutorial_question_incorrect_reduced_nuts", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_QUESTION_INCORRECT_NO_NUTS_TUTORIAL = UpgradeAction("upgrade_tutorial_question_incorrect_no_nuts", UpgradeType.FIRST_START)

        @JvmField
        val SHOW_QUESTION_VIDEO_TUTORIAL = UpgradeAction("upgrade_tutorial_question_video", UpgradeType.FIRST_START)

        @Deprecated("Use REQUEST_RATING_REPEATED")
        @JvmField
        val REQUEST_RATING = UpgradeAction("upgrade_request_rating", UpgradeType.ALWAYS)
        @JvmField
        val REQUEST_RATING_REPEATED = UpgradeAction("upgrade_request_rating_repeated", UpgradeType.ALWAYS)
        @JvmField
        val REQUEST_RATING_FINISHED = UpgradeAction("upgrade_request_rating_finished", UpgradeType.FIRST_START)
    }

    // compares interval by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes also rejects null, since other?.javaClass is then null and
        // never equals this class.
        if (javaClass != other?.javaClass) return false

        other as UpgradeAction

        if (key != other.key) return false
        if (type != other.type) return false
        // Two null intervals count as equal, and one null with one non-null is unequal. Two arrays
        // match only if they hold the same elements in the same order, so two separately built
        // arrayOf(1L, 2L) values are equal.
        if (interval != null) {
            if (other.interval == null) return false
            if (!interval.contentEquals(other.interval)) return false
        } else if (other.interval != null) return false
        // Version is a data class, so this compares its type and number rather than object
        // identity.
        if (version != other.version) return false

        return true
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + type.hashCode()
        // contentHashCode keeps hashing consistent with the content-based equals: two separately
        // built arrays with equal elements give the same hash, and a null interval or version adds
        // 0.
        result = 31 * result + (interval?.contentHashCode() ?: 0)
        result = 31 * result + (version?.hashCode() ?: 0)
        return result
    }

    enum class UpgradeType {
        EVERY_UPDATE,
        FIRST_UPDATE,
        FIRST_START,
        ALWAYS,
        INTERVAL
    }

    enum class VersionType {
        SINGLE,
        BEFORE,
        FOR
    }

    data class Version(val type: VersionType, val version: Int)
}
