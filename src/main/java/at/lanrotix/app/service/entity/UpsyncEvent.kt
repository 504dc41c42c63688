/*
 * Sealed set of payload-free upload-sync progress events.
 */
package at.lanrotix.app.service.entity

sealed class UpsyncEvent {

    object Started: UpsyncEvent()
    object LessonAttemptsUploaded: UpsyncEvent()
    object EvaluationQuestInstanceAttemptsUploaded: UpsyncEvent()
}
