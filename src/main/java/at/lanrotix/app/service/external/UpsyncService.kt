/*
 * Uploads the locally stored attempts of the current account to the server and reports progress as
 * UpsyncEvent values. upsync runs two stages in order, lesson attempts and then evaluation quest
 * instance attempts, and wraps each stage in SyncUtil.inTx. Each stage first deletes the syncable
 * attempts of other users. For each unsynced attempt it then builds a request, calls
 * transactionManager.yield, makes a blocking execute call and saves the attempt with isSynced set.
 * Any exception stops the run and reaches the subscriber as onError.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.persistence.EvaluationQuestionAttemptDAO
import at.lanrotix.app.persistence.QuestionAttemptDAO
import at.lanrotix.app.persistence.TransactionManager
import at.lanrotix.app.service.entity.UpsyncEvent
import at.lanrotix.app.service.external.api.ApiEvaluationQuestInstanceAttemptService
import at.lanrotix.app.service.external.api.ApiLessonAttemptService
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestInstanceAttemptCreateRequest
import at.lanrotix.app.service.external.api.entity.ApiEvaluationQuestionAttemptCreateRequest
import at.lanrotix.app.service.external.api.transformer.ApiLessonAttemptTransformer
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.EvaluationQuestInstanceAttemptService
import at.lanrotix.app.service.local.LessonAttemptService
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory

import com.fasterxml.jackson.databind.ObjectMapper

import java.io.IOException

import rx.Observable

@AllOpen
class UpsyncService(
    private val questionAttemptDAO: QuestionAttemptDAO,
    private val lessonAttemptService: LessonAttemptService,
    private val evaluationQuestInstanceAttemptService: EvaluationQuestInstanceAttemptService,
    private val evaluationQuestionAttemptDAO: EvaluationQuestionAttemptDAO,
    private val transactionManager: TransactionManager,
    private val accountService: AccountService,
    private val apiLessonAttemptService: ApiLessonAttemptService,
    private val apiEvaluationQuestInstanceAttemptService: ApiEvaluationQuestInstanceAttemptService,
    private val apiLessonAttemptTransformer: ApiLessonAttemptTransformer,
    private val objectMapper: ObjectMapper
) {

    companion object {
        private val logger = LoggerFactory.getLogger(UpsyncService::class.java)
    }

    /**
     * Creates an observable that uploads the local lesson attempts and evaluation quest instance
     * attempts to the server. Each of the two steps runs inside its own transaction.
     */
    fun upsync(auth: String): Observable<UpsyncEvent> {
        // The work runs synchronously inside create on the subscribing thread, so each
        // subscription starts its own upload. If the lesson stage throws, the evaluation stage is
        // skipped and its uploaded event is never sent.
        return Observable.create { s ->
            SyncUtil.onNext(s, UpsyncEvent.Started)
            try {
                logger.debug("Syncing lesson attempts")
                upsyncLessonAttempts(auth)
                SyncUtil.onNext(s, UpsyncEvent.LessonAttemptsUploaded)

                logger.debug("Syncing evaluation quest instance attempts")
                upsyncEvaluationQuestInstanceAttempts(auth)
                SyncUtil.onNext(s, UpsyncEvent.EvaluationQuestInstanceAttemptsUploaded)

                SyncUtil.onComplete(s)
            } catch (e: Exception) {
                // Exceptions from either stage, including the IOException for unexpected HTTP
                // codes, end the stream here instead of escaping create.
                SyncUtil.onError(s, e)
            }
        }
    }

    /**
     * Syncs local lesson attempts to the server. Ignores already synced local attempts.
     */
    private fun upsyncLessonAttempts(auth: String) = SyncUtil.inTx(transactionManager) {
        // Delete all local syncable attempts from other users
        val otherUserAttempts = lessonAttemptService.getSyncableAttemptsNotByUser(accountService.identifier)
        lessonAttemptService.delete(otherUserAttempts)

        // Only attempts of the current account that are not yet marked synced are loaded, so
        // attempts saved as synced in an earlier run are not sent again.
        val unsyncedAttempts = lessonAttemptService.getUnsyncedSyncableAttemptsByUser(accountService.identifier)
        logger.debug("Currently ${unsyncedAttempts.size} unsynced attempts")
        for (attempt in unsyncedAttempts) {
            val questAttempts = questionAttemptDAO.findByParent(attempt)

            // The request is built from the attempt and its question attempts; its courseId,
            // chapterNumber and questNumber are also passed to create as separate arguments.
            val createRequest = apiLessonAttemptTransformer.transform(attempt, questAttempts)

            // This call comes after all local reads for the attempt and before the blocking
            // network call; the evaluation stage keeps the same order.
            transactionManager.yield()

            val response = apiLessonAttemptService.create(
                auth,
                createRequest.courseId,
                createRequest.chapterNumber,
                createRequest.questNumber,
                createRequest
            ).execute()
            // HTTP 403 and 404 mark the attempt synced just as a success does, so it is not
            // retried. Any other failing code throws: this attempt is not saved, later ones are
            // not tried, and the exception leaves inTx without setSuccessful.
            if (!response.isSuccessful) {
                if (response.code() == HttpErrors.FORBIDDEN || response.code() == HttpErrors.NOT_FOUND) {
                    // Forbidden or not found still counts as synced
                    attempt.isSynced = true
                } else {
                    throw IOException("Unexpected upsync error: ${response.code()}")
                }
            } else {
                attempt.isSynced = true
            }
            // This save runs after every branch that does not throw, so the isSynced flag is
            // stored for each handled attempt.
            lessonAttemptService.save(attempt)
        }
    }

    /**
     * Syncs local evaluation quest instance attempts to the server. Ignores already synced local attempts.
     */
    private fun upsyncEvaluationQuestInstanceAttempts(auth: String) = SyncUtil.inTx(transactionManager) {
        // Delete all local syncable attempts from other users
        val otherUserAttempts = evaluationQuestInstanceAttemptService.getSyncableAttemptsNotByUser(accountService.identifier)
        evaluationQuestInstanceAttemptService.delete(otherUserAttempts)

        // Get attempts that still have to be synced
        val unsyncedAttempts = evaluationQuestInstanceAttemptService.getUnsyncedSyncableAttemptsByUser(accountService.identifier)
        logger.debug("Currently ${unsyncedAttempts.size} unsynced attempts")

        for (attempt in unsyncedAttempts) {
            val questionAttempts = evaluationQuestionAttemptDAO.findByParent(attempt)

            // The request fields come from the remote ids of the attempt and the timestamp turned
            // into text with toString; each question attempt adds the remote id of its question
            // and its answer.
            val createRequest = ApiEvaluationQuestInstanceAttemptCreateRequest(
                id = attempt.remoteId,
                classEvaluationQuestInstanceId = attempt.evaluationQuestInstanceKey.remoteId,
                timestamp = attempt.timestamp.toString(),
                questionAttempts = questionAttempts.map { questionAttempt ->
                    ApiEvaluationQuestionAttemptCreateRequest(
                        classEvaluationQuestionId = questionAttempt.key.evaluationQuestionKey.remoteId,
                        answer = questionAttempt.answer
                    )
                }
            )

            transactionManager.yield()

            val response = apiEvaluationQuestInstanceAttemptService.create(auth, createRequest).execute()
            if (!response.isSuccessful) {
                // Unlike the lesson stage, no branch here sets isSynced; the branches that do not
                // throw fall through to the marking below.
                if (response.code() == HttpErrors.FORBIDDEN || response.code() == HttpErrors.NOT_FOUND) {
                    // Forbidden or not found still counts as synced
                } else if (response.code() == HttpErrors.BAD_REQUEST) {
                    // Check for duplicates
                    val errorBody = response.errorBody() ?: throw IOException("Missing error body")
                    // A 400 is accepted only when the parsed errors name one of two duplicate
                    // reasons, by id or by user and quest instance; any other validation error
                    // throws.
                    val apiException = readApiException(objectMapper, errorBody)

                    if (apiException.errors.any { it.reason == "class_evaluation_quest_instance_attempt_duplicate_id" }) {
                        logger.debug("Skipping evaluation quest instance attempt upload because of duplicate id")
                    } else if (apiException.errors.any { it.reason == "class_evaluation_quest_instance_attempt_duplicate_for_user_and_class_evaluation_quest_instance" }) {
                        logger.debug("Skipping evaluation quest instance attempt upload because of duplicate by user and evaluation quest instance")
                    } else {
                        throw IOException("Unexpected upsync validation errors: $apiException")
                    }
                } else {
                    throw IOException("Unexpected upsync error: ${response.code()}")
                }
            }

            // This line is reached on success, on 403 or 404, or on either duplicate reason; every
            // other outcome has already thrown.
            attempt.isSynced = true
            evaluationQuestInstanceAttemptService.save(attempt)
        }
    }
}
