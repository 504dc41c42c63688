/*
 * Data a question view needs: the question, its font size and tint color.
 */
package at.lanrotix.app.ui.parts.evaluationquestion

import at.lanrotix.app.entity.course.FontSize
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion

interface DisplayableEvaluationQuestion {
    val question: EvaluationQuestion
    val fontSize: FontSize
    val color: Int
}
