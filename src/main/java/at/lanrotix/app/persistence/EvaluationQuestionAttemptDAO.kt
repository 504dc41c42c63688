/*
 * Evaluation question attempt persistence contract: DAO plus ChildDAO under
 * EvaluationQuestInstanceAttempt, without remote-id lookup.
 */
package at.lanrotix.app.persistence

import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstanceAttempt
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionAttempt

interface EvaluationQuestionAttemptDAO : DAO<EvaluationQuestionAttempt>, ChildDAO<EvaluationQuestionAttempt, EvaluationQuestInstanceAttempt>
