/*
 * Names match the Jackson type names of answer and content classes.
 */
package at.lanrotix.app.entity.evaluationquest

enum class EvaluationQuestionType {

    WEIGHTED_SINGLE_CHOICE,
    CONTINUOUS_SCORE
}
