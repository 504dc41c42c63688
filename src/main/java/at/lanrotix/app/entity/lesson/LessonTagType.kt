/*
 * Known tag kinds; LessonTag.getType matches stored names against these constants.
 */
package at.lanrotix.app.entity.lesson

enum class LessonTagType {
    AUDIO,
    VIDEO
}
