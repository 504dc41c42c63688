/*
 * Builds a local EvaluationQuestInstance by joining a flat class-level API record with the full
 * API instance and the quest and category keys passed in Args. transform first checks that every
 * input refers to the same remote objects, then takes ids from the flat record and order rank and
 * title from the API instance.
 */
package at.lanrotix.app.service.external.api.transformer

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.evaluationquest.EvaluationQuest
import at.lanrotix.app.entity.evaluationquest.EvaluationQuestInstance
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestInstance
import at.lanrotix.app.service.external.api.entity.ApiFlatClassEvaluationQuestInstance
import at.lanrotix.app.util.transformer.Transformer

class EvaluationQuestInstanceTransformer
    : Transformer<ApiFlatClassEvaluationQuestInstance, EvaluationQuestInstance, EvaluationQuestInstanceTransformer.Args> {

    override fun transform(source: ApiFlatClassEvaluationQuestInstance, arg: Args): EvaluationQuestInstance {
        // Each require throws IllegalArgumentException on a mismatch, so inconsistent inputs fail
        // before anything is built; for example, instance id 7 paired with a flat record naming 8
        // is rejected.
        require(arg.apiEvaluationQuestInstance.id == source.evaluationQuestInstanceId)
        require(arg.evaluationQuestKey.remoteId == source.classEvaluationQuestId)
        require(source.classCourseId == arg.categoryKey.courseKey.remoteId)
        // The chapter number is widened to Long to compare with the category's remote id, so
        // chapter 3 matches remoteId 3L.
        require(source.classChapterNumber.toLong() == arg.categoryKey.remoteId)

        // The new key gets null as its first argument and the flat record's id as its second.
        return EvaluationQuestInstance(
                key = EvaluationQuestInstance.Key(null, source.id),
                evaluationQuestInstanceRemoteId = source.evaluationQuestInstanceId,
                orderRank = arg.apiEvaluationQuestInstance.orderRank,
                title = arg.apiEvaluationQuestInstance.title,
                evaluationQuestKey = arg.evaluationQuestKey,
                categoryKey = arg.categoryKey
        )
    }

    data class Args(
            val apiEvaluationQuestInstance: ApiEvaluationQuestInstance,
            val evaluationQuestKey: EvaluationQuest.Key,
            val categoryKey: Category.Key
    )

}
