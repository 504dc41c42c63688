/*
 * Fetches quizzes from a remote quiz API and turns the API entities into app entities, filling in
 * locally stored courses and questions. Every public call first gets an auth value from
 * SyncUtil.getAuthObservable and passes its orNull() result to ApiQuizService, so absent auth is
 * sent as null. Quiz and quiz-info responses go through transformQuizInfo or transformQuiz, which
 * look up the course by remote id and, for full quizzes, the questions by composite id with their
 * audio fetched first. Answers are sent through ApiQuestionResultTransformer and the server's
 * reply is read back through QuestionResultTransformer.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.question.Question
import at.lanrotix.app.entity.quiz.Quiz
import at.lanrotix.app.entity.quiz.QuizInfo
import at.lanrotix.app.entity.quiz.QuizQuestion
import at.lanrotix.app.persistence.QuestionDAO
import at.lanrotix.app.service.external.api.ApiQuizService
import at.lanrotix.app.service.external.api.entity.ApiQuestionId
import at.lanrotix.app.service.external.api.entity.ApiQuiz
import at.lanrotix.app.service.external.api.entity.ApiQuizInfo
import at.lanrotix.app.service.external.api.transformer.QuizInfoTransformer
import at.lanrotix.app.service.external.api.transformer.QuizTransformer
import at.lanrotix.app.service.external.api.transformer.questionresult.ApiQuestionResultTransformer
import at.lanrotix.app.service.external.api.transformer.questionresult.QuestionResultTransformer
import at.lanrotix.app.service.local.AudioStorageService
import at.lanrotix.app.service.local.CourseService
import at.lanrotix.app.service.local.QuestionService
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.RxUtil
import rx.Observable
import rx.Single

@AllOpen
class QuizService(
    private val questionDAO: QuestionDAO,
    private val questionService: QuestionService,
    private val audioStorageService: AudioStorageService,
    private val apiHeaderService: ApiHeaderService,
    private val apiQuizService: ApiQuizService,
    private val quizInfoTransformer: QuizInfoTransformer,
    private val quizTransformer: QuizTransformer,
    private val questionResultTransformer: QuestionResultTransformer,
    private val apiQuestionResultTransformer: ApiQuestionResultTransformer,
    private val courseService: CourseService
) {
    /**
     * The API returns quizzes of all courses, and only those whose classCourseId equals
     * courseRemoteId are kept. Each kept quiz gets its own Single from transformQuizInfo, and
     * RxUtil.zipSame combines them into one emitted list.
     */
    fun getQuizzes(courseRemoteId: Long): Observable<List<QuizInfo>> {
        return SyncUtil.getAuthObservable(apiHeaderService)
            .flatMap { auth ->
                apiQuizService.getQuizzes(auth.orNull())
                    .map { quizzes -> quizzes.filter { it.classCourseId == courseRemoteId } }
                    .flatMap { quizzes ->
                        RxUtil.zipSame(quizzes.map { transformQuizInfo(it).toObservable() }) {
                            // Copies the combined values into a new ArrayList to produce the
                            // List<QuizInfo> the method returns.
                            ArrayList(
                                it
                            )
                        }
                    }
            }
    }

    fun getQuiz(quizId: Long): Observable<Quiz> {
        return SyncUtil.getAuthObservable(apiHeaderService)
            // get quiz from server
            .flatMap { auth ->
                apiQuizService.getQuiz(auth.orNull(), quizId)
                    // transform quiz data
                    .flatMapSingle { quiz -> transformQuiz(quiz) }
            }
    }

    /**
     * The map keys come unchanged from the API's answer map, and only the values are converted, in
     * getResults.
     */
    fun getSolutions(quizId: Long): Observable<Map<Int, Question.Result>> {
        return SyncUtil.getAuthObservable(apiHeaderService)
            .flatMap { auth -> getResults(auth.orNull(), quizId) }
    }


    /**
     * The server's reply to the answer is converted back to a Question.Result with null
     * transformer args.
     */
    fun answerQuestion(
        quizId: Long,
        question: QuizQuestion<*>,
        result: Question.Result
    ): Observable<Question.Result> {
        return SyncUtil.getAuthObservable(apiHeaderService)
            // send question to server
            .flatMap { auth ->
                val correct = questionService.checkResult(question.question, result)
                val transformerArgs = ApiQuestionResultTransformer.Args(
                    correct = correct,
                    questionNumber = question.number
                )
                apiQuizService.setAnswer(
                    auth.orNull(), quizId,
                    apiQuestionResultTransformer.transform(result, transformerArgs)
                )
            }
            // check result
            .map { apiResult -> questionResultTransformer.transform(apiResult, null) }
    }

    /**
     * Submitting returns the quiz's info from the server, which gets the same course lookup as in
     * getQuizzes.
     */
    fun submitQuiz(quizId: Long): Observable<QuizInfo> {
        return SyncUtil.getAuthObservable(apiHeaderService)
            .flatMap { auth ->
                apiQuizService.submitQuiz(auth.orNull(), quizId)
                    .flatMapSingle { quizInfo -> transformQuizInfo(quizInfo) }
            }
    }

    private fun getResults(
        auth: String?,
        quizId: Long
    ): Observable<Map<Int, Question.Result>> {
        return apiQuizService.getAnswers(auth, quizId) // retrieve correct answers
            .map { results ->
                results.mapValues {
                    questionResultTransformer.transform(it.value, null)
                }
            }
    }

    /**
     * Because loadCourse uses Single.fromCallable, the course lookup runs only when the returned
     * Single is subscribed.
     */
    internal fun transformQuizInfo(apiQuizInfo: ApiQuizInfo): Single<QuizInfo> {
        return loadCourse(apiQuizInfo.classCourseId)
            .map {
                quizInfoTransformer.transform(apiQuizInfo, QuizInfoTransformer.Args(course = it))
            }
    }

    /**
     * Single.zip waits for both the course and the question lookup, and if either fails, for
     * example on a missing course or question, the returned Single fails and no Quiz is built.
     */
    internal fun transformQuiz(apiQuiz: ApiQuiz): Single<Quiz> {
        // load course from courseService
        val courseSingle = loadCourse(apiQuiz.classCourseId)

        // load questions from questionDAO
        val questionSingle =
            loadQuestions(apiQuiz.classCourseId, apiQuiz.questions.map { it.questionId })

        // zip results
        return Single.zip(courseSingle, questionSingle) { course, questions ->
            Pair(course, questions)
        }.map {
            quizTransformer.transform(apiQuiz, QuizTransformer.Args(it.first, it.second))
        }
    }

    private fun loadCourse(courseRemoteId: Long): Single<Course> {
        // The !! inside fromCallable turns a missing course into an error of the Single instead of
        // an exception thrown when loadCourse is called.
        return Single.fromCallable { courseService.findByRemoteId(courseRemoteId)!! }
    }

    /**
     * Questions are loaded first; then the audio URLs of all questions that have one (mapNotNull
     * skips the rest) are fetched, and once that finishes the same map is emitted.
     */
    private fun loadQuestions(
        courseRemoteId: Long,
        questionIds: Collection<ApiQuestionId>
    ): Single<Map<ApiQuestionId, Question>> {
        // load Questions
        val questionSingle = Single.fromCallable {
            // Each ApiQuestionId is looked up by the course id plus its chapter, quest and
            // question numbers widened to Long; an id with numbers 1, 2, 3 queries
            // (courseRemoteId, 1, 2, 3). A missing row makes !! fail the whole Single.
            questionIds.map {
                val q =
                    questionDAO.findByCompositeId(
                        courseRemoteId,
                        it.chapterNumber.toLong(),
                        it.questNumber.toLong(),
                        it.questionNumber.toLong()
                    )!!
                // toMap keeps the last pair when the same id appears twice.
                it to q.question
            }.toMap()
        }
        // load audios
        return questionSingle
            .flatMap { questionMap ->
                audioStorageService.fetchAudioUrls(questionMap.values.mapNotNull { it.audioUrl.orNull() })
                    .toSingleDefault(questionMap)
            }
    }
}
