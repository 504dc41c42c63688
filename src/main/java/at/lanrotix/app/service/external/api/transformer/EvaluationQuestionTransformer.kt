/*
 * Builds a local EvaluationQuestion by joining a flat class-level question record with the full
 * API question and the owning quest's key. The flat record supplies the ids, while text, picture,
 * type, domain, content and order rank come from the API question. Both inputs are checked against
 * each other before construction.
 */
package at.lanrotix.app.service.external.api.transformer

import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestion
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionContent
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestionType
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestion
import at.lanrotix.app.service.external.api.entity.ApiFlatClassEvaluationQuestion
import at.lanrotix.app.util.transformer.Transformer

class EvaluationQuestionTransformer
    : Transformer<ApiFlatClassEvaluationQuestion, EvaluationQuestion, EvaluationQuestionTransformer.Args> {

    override fun transform(source: ApiFlatClassEvaluationQuestion, arg: Args): EvaluationQuestion {
        require(arg.apiEvaluationQuestion.id == source.evaluationQuestionId)
        // The quest key must point at the same remote class quest as the flat record, so a
        // question cannot be attached to another quest.
        require(arg.evaluationQuestKey.remoteId == source.classEvaluationQuestId)

        // The key carries null first and the flat record's id second, the same shape as in the
        // other transformers.
        return EvaluationQuestion(
                key = EvaluationQuestion.Key(null, source.id),
                evaluationQuestionRemoteId = source.evaluationQuestionId,
                orderRank = arg.apiEvaluationQuestion.orderRank,
                text = arg.apiEvaluationQuestion.text,
                picture = arg.apiEvaluationQuestion.picture,
                type = arg.apiEvaluationQuestion.type,
                evaluationDomain = arg.apiEvaluationQuestion.evaluationDomain,
                content = arg.apiEvaluationQuestion.content,
                evaluationQuestKey = arg.evaluationQuestKey
        )
    }

    data class  Args(
            val apiEvaluationQuestion: ApiEvaluationQuestion,
            val evaluationQuestKey: EvaluationQuest.Key
    )

}
