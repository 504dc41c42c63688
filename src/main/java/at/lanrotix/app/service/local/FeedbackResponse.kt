/*
 * Lists four feedback outcomes, each a could-be-better or great response.
 */
package at.lanrotix.app.service.local

enum class FeedbackResponse {
    COULD_BE_BETTER_FEEDBACK, COULD_BE_BETTER_NO_FEEDBACK, GREAT_RATE, GREAT_NO_RATE
}
