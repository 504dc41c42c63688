/*
 * Turns a flat class-level API quest record into a local EvaluationQuest tied to the course key
 * supplied in Args. The remote quest id comes from the flat record, and the API quest serves only
 * to check that id.
 */
package at.lanrotix.app.service.external.api.transformer

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuest
import at.lanrotix.app.service.external.api.entity.ApiFlatClassEvaluationQuest
import at.lanrotix.app.util.transformer.Transformer

class EvaluationQuestTransformer
    : Transformer<ApiFlatClassEvaluationQuest, EvaluationQuest, EvaluationQuestTransformer.Args> {

    override fun transform(source: ApiFlatClassEvaluationQuest, arg: Args): EvaluationQuest {
        // Throws IllegalArgumentException when the API quest's id differs from the quest id that
        // the flat record points to.
        require (arg.apiEvaluationQuest.id == source.evaluationQuestId)

        return EvaluationQuest(
                key = EvaluationQuest.Key(null, source.id),
                evaluationQuestRemoteId = source.evaluationQuestId,
                courseKey = arg.courseKey
        )
    }

    data class Args(
        val apiEvaluationQuest: ApiEvaluationQuest,
        val courseKey: Course.Key
    )

}
