/*
 * Drives a quiz screen: it loads a quiz with its saved solutions, tracks one answer state per
 * question number, uploads answers as they are given, and submits or leaves the quiz. Network work
 * runs on the io or serial scheduler, and results come back on the main thread, where all shared
 * fields are read and changed. Every stream is bound to the DETACH event. onLoad must succeed
 * before the other entry points are used, because they read quiz and questionToState without null
 * checks (except the leave and submit paths, which exit when quiz is null). A closed quiz switches
 * the screen to read-only result viewing, and the mutating methods refuse to run for it.
 */
package at.lanrotix.app.ui.parts.quiz;

import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.entity.quiz.Quiz;
import at.lanrotix.app.entity.quiz.QuizInfo;
import at.lanrotix.app.entity.quiz.QuizQuestion;
import at.lanrotix.app.entity.quiz.QuizQuestionState;
import at.lanrotix.app.entity.quiz.QuizResult;
import at.lanrotix.app.service.external.QuizService;
import at.lanrotix.app.service.local.QuestionService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.ui.mosby.BasePresenter;
import at.lanrotix.app.ui.mosby.PresenterEvent;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.RxErrorLoggingKt;
import at.lanrotix.app.util.RxUtil;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.data.Pair;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;

public class QuizPresenter extends BasePresenter<QuizView> {

    private static final Logger logger = LoggerFactory.getLogger(QuizPresenter.class);

    /**
     * RxJava retry(3) resubscribes up to three times after the first failure, so one request gets
     * at most four attempts.
     */
    private static final int ANSWER_RETRIES = 3;

    private final Schedulers schedulers;

    /**
     * Used only by answerQuestion, so single-answer uploads are subscribed on this one scheduler
     * from newSerialScheduler rather than on the io pool.
     */
    private final Scheduler serialAnswerScheduler;

    private final QuizService quizService;

    private final QuestionService questionService;

    private Quiz quiz;

    /**
     * Zero-based position in quiz.getQuestions(); -1 while no quiz is loaded.
     */
    private int currentQuestionIndex = -1;

    /**
     * Counts answer uploads started by answerQuestion that have not yet finished; the sending
     * indicator stays visible while it is above zero.
     */
    private int requestsInFlight = 0;

    /**
     * Keyed by QuizQuestion number, not by list position; a missing key means the question has no
     * answer yet.
     */
    private Map<Integer, QuizQuestionState> questionToState;

    public QuizPresenter(
            Schedulers schedulers, QuizService quizService, QuestionService questionService
    ) {
        this.schedulers = schedulers;
        this.serialAnswerScheduler = schedulers.newSerialScheduler();
        this.quizService = quizService;
        this.questionService = questionService;
    }

    @Override
    public void detachView(boolean retainInstance) {
        quiz = null;
        currentQuestionIndex = -1;
        super.detachView(retainInstance);
    }

    /**
     * Exits at once when nothing is loaded or the quiz is closed; otherwise it stays on screen if
     * any answer still has uploaded == false.
     */
    public void onLeave() {
        if (quiz == null || isFinished()) {
            forceLeave();
            return;
        }

        boolean hasUnsynced = Stream.of(questionToState.values()).anyMatch(it -> !it.getUploaded());
        if (hasUnsynced) {
            getView().showUnsyncedAnswersError();
            return;
        }
        forceLeave();
    }

    public void onSubmit() {
        if (quiz == null) {
            forceLeave();
            return;
        }

        assertNotFinished();

        // Stores the answer currently shown in the view before checking, so the visible question
        // counts as answered.
        getView().getCurrentAnswer().ifPresent(it -> updateAnswer(getQuestionWithIndex(currentQuestionIndex).getNumber(), it));

        final boolean allQuestionsAnswered = allQuestionsAnswered();
        if (!allQuestionsAnswered) {
            getView().showUnansweredQuestionsError();
            return;
        }
        getView().requestLeaveConfirmation();
    }

    /**
     * Re-uploads every unsynced answer, retrying the whole batch, and exits only if the batch
     * succeeds; on failure the user stays on the screen with an error.
     */
    public void performLeaveWithSubmit() {
        assertNotFinished();

        getView().showUploadingAnswers();
        uploadUnsynced()
                .retry(ANSWER_RETRIES)
                .compose(bindUntilEvent(PresenterEvent.DETACH))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .compose(RxErrorLoggingKt.logObservableErrors())
                .subscribe(it -> {
                    getView().hideUploadingAnswers();
                    forceLeave();
                }, e -> {
                    getView().hideUploadingAnswers();
                    getView().showUploadingAnswersError();
                });
    }

    public void performSubmit() {
        assertNotFinished();

        getView().showSubmittingQuiz();
        // Neither request starts here; both run only when the chain below is subscribed.
        final Observable<List<Question.Result>> uploadTask = uploadUnsynced();

        final Observable<QuizInfo> submitTask = quizService.submitQuiz(quiz.getQuizInfo().getRemoteId());

        // The submit request starts only after the upload emits, and a retry resubscribes the
        // whole chain, so answers are uploaded again before each new submit attempt.
        uploadTask.flatMap(it -> submitTask)
                .retry(ANSWER_RETRIES)
                .compose(bindUntilEvent(PresenterEvent.DETACH))
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .compose(RxErrorLoggingKt.logObservableErrors())
                .subscribe(it -> {
                    getView().hideSubmittingQuiz();
                    // A result in the returned QuizInfo is shown to the user; without one the
                    // screen simply exits.
                    it.getResult().ifPresentOrElse(
                            result -> getView().showQuizResultForActive(it, result),
                            this::forceLeave);
                }, e -> {
                    getView().hideSubmittingQuiz();
                    getView().showSubmittingQuizError();
                });
    }

    public void forceLeave() {
        getView().exit();
    }

    public void onLoad(long id) {
        getView().showLoading(false);
        // The quiz and its stored solutions are fetched together, and the pair is emitted only
        // when both have arrived.
        Observable.zip(
                quizService.getQuiz(id),
                quizService.getSolutions(id),
                Pair::new
        )
                .compose(bindUntilEvent(PresenterEvent.DETACH))
                .flatMap(pair -> {
                    // A quiz with no questions is turned into an error here, because showCurrent
                    // would otherwise read index 0 of an empty list.
                    if (pair.getFirst().getQuestions().isEmpty()) {
                        return Observable.error(new UnexpectedDataException("Empty quiz"));
                    }
                    return Observable.just(pair);
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .compose(RxErrorLoggingKt.logObservableErrors())
                .subscribe(it -> {
                    this.quiz = it.getFirst();
                    if (quiz.getQuizInfo().isClosed()) {
                        getView().setModeViewingResult();
                    }
                    else {
                        getView().setModeAnswering();
                    }
                    // Solutions from the server start as uploaded, so leaving without changes
                    // raises no unsynced warning.
                    questionToState = new HashMap<>();
                    for (Map.Entry<Integer, Question.Result> v : it.getSecond().entrySet()) {
                        questionToState.put(v.getKey(), new QuizQuestionState(true, v.getValue()));
                    }
                    currentQuestionIndex = 0;
                    requestsInFlight = 0;
                    getView().setData(quiz);
                    showCurrent();
                    getView().showContent();
                }, e -> {
                    // All state is reset so that no partial quiz from an earlier load stays
                    // visible behind the error.
                    logger.debug("Could not load quiz", e);
                    quiz = null;
                    questionToState = null;
                    currentQuestionIndex = -1;
                    requestsInFlight = 0;
                    getView().showError(e, false);
                });
    }

    public void answerQuestion(QuizQuestion<?> question, Question.Result answer) {
        assertNotFinished();

        // Comparing before and after makes the "all answered" notice appear only on the answer
        // that completes the set, not on later changes.
        final boolean allAnsweredBefore = allQuestionsAnswered();

        QuizQuestionState state = updateAnswer(question.getNumber(), answer);

        final boolean allAnsweredAfter = allQuestionsAnswered();

        if (!allAnsweredBefore && allAnsweredAfter) {
            getView().showAllQuestionsAnswered();
        }

        // An answer equal to the stored one keeps its uploaded flag (see updateAnswer), so no
        // request is sent again.
        if (!state.getUploaded()) {
            beginRequest();
            quizService.answerQuestion(quiz.getQuizInfo().getRemoteId(), question, answer)
                    .retry(ANSWER_RETRIES)
                    .compose(bindUntilEvent(PresenterEvent.DETACH))
                    .subscribeOn(serialAnswerScheduler)
                    .observeOn(schedulers.mainThread())
                    .compose(RxErrorLoggingKt.logObservableErrors())
                    .subscribe(it -> {
                        logger.debug("Answer success for " + question.getNumber());
                        endRequest();
                        getStateForNumber(question.getNumber())
                                .ifPresent(it2 -> {
                                    // The flag is set only if the stored state still equals the
                                    // one that was sent; if the user changed the answer while the
                                    // request was running, the newer answer stays unsynced.
                                    if (it2.equals(state)) {
                                        questionToState.put(question.getNumber(), it2.withUploaded(true));
                                    }
                                });
                    }, e -> {
                        logger.debug("Answer error for " + question.getNumber(), e);
                        endRequest();
                    });
        }
    }

    public void onSeekQuestion(int questionIndex) {
        // Takes a list position, not a question number: with 5 questions, valid values are 0 to 4.
        if (questionIndex < 0 || questionIndex >= quiz.getQuestions().size()) {
            throw new IllegalArgumentException("Question number " + questionIndex + " is out of range");
        }
        currentQuestionIndex = questionIndex;
        showCurrent();
    }

    public void onShowQuizInfo() {
        // Counts answer states, which include answers loaded as solutions.
        final int answersReceived = (int) Stream.of(questionToState.values()).count();
        final int questionCount = (int) Stream.of(quiz.getQuestions()).count();
        // Each maximum is reduced to intValue before it is added, so maxima of 2.5 and 1.5 give
        // 3.0.
        final float maxNuts = Stream.of(quiz.getQuestions())
                .map(it -> it.getQuestion().getMaximumNuts())
                .reduce(0f, (sum, nuts) -> sum + nuts.intValue());

        if (isFinished()) {
            // A closed quiz must carry a result; without one this throws IllegalStateException.
            final QuizResult result = quiz.getQuizInfo().getResult().orElseThrow(() -> new IllegalStateException("Quiz is finished but no result present"));
            getView().showQuizResultForFinished(quiz.getQuizInfo(), result);
        }
        else {
            getView().showActiveQuizInfo(new ActiveQuizInfo(quiz.getQuizInfo(), answersReceived, questionCount, maxNuts));
        }
    }

    public void onNext() {
        next();
        showCurrent();
    }

    /**
     * Reloads from the server so that the view shows the quiz's current state.
     */
    public void viewResults() {
        assertNotFinished();
        onLoad(quiz.getQuizInfo().getRemoteId());
    }

    private void next() {
        // Wraps around: with 5 questions, index 4 moves to 0.
        currentQuestionIndex = (currentQuestionIndex + 1) % quiz.getQuestions().size();
    }

    private void beginRequest() {
        getView().showSendingAnswer();
        requestsInFlight += 1;
    }

    private void endRequest() {
        // Decrements first, so the indicator hides only when the last outstanding request ends.
        if (--requestsInFlight == 0) {
            getView().hideSendingAnswer();
        }
    }

    private void showCurrent() {
        final QuizQuestion<?> question = getQuestionWithIndex(currentQuestionIndex);
        final Maybe<Question.Result> answer = getStateForNumber(question.getNumber()).map(QuizQuestionState::getAnswer);

        getView().showQuestion(currentQuestionIndex, question, answer);
        if (isFinished()) {
            // An unanswered question counts as incorrect.
            boolean correct = answer.map(it -> questionService.checkResult(question.getQuestion(), it)).orElse(false);
            getView().showSolution(correct);
        }
    }

    private Maybe<QuizQuestion<?>> questionWithNumber(int i) {
        // Empty when no quiz is loaded or no question has that number.
        return Maybe.ofNullable(quiz).bind(it -> {
            return Maybe.fromOptional(Stream.of(it.getQuestions()).filter(it2 -> it2.getNumber() == i).findFirst());
        });
    }

    private Observable<List<Question.Result>> uploadUnsynced() {
        assertNotFinished();

        // Builds one answer request for each state not yet uploaded; zipSame combines their
        // results into an ArrayList. A state whose number matches no question makes get() fail.
        return RxUtil.zipSame(
                Stream.of(questionToState.entrySet())
                        .filter(it -> !it.getValue().getUploaded())
                        .map(it -> quizService.answerQuestion(
                                quiz.getQuizInfo().getRemoteId(),
                                questionWithNumber(it.getKey()).get(),
                                it.getValue().getAnswer()
                        ))
                        .collect(Collectors.toList()),
                ArrayList::new
        );
    }

    /**
     * True only when the answered numbers equal the question numbers exactly: with questions
     * {1,2,3}, the keys {1,2} or {1,2,3,4} both give false.
     */
    private boolean allQuestionsAnswered() {
        return Stream.of(quiz.getQuestions())
                .map(QuizQuestion::getNumber)
                .collect(Collectors.toSet())
                .equals(questionToState.keySet());
    }

    private QuizQuestionState updateAnswer(int number, Question.Result answer) {
        assertNotFinished();

        // Keeps the existing state, including its uploaded flag, when the answer is unchanged;
        // otherwise it stores a fresh unsynced state. Answering A again after A was uploaded sends
        // nothing, while changing to B marks the question unsynced.
        QuizQuestionState state = getStateForNumber(number)
                .filter(it -> it.getAnswer().equals(answer))
                .orElse(new QuizQuestionState(false, answer));
        questionToState.put(number, state);
        return state;
    }

    private QuizQuestion<?> getQuestionWithIndex(int index) {
        return quiz.getQuestions().get(index);
    }

    private Maybe<QuizQuestionState> getStateForNumber(int number) {
        return Maybe.ofNullable(questionToState.get(number));
    }

    private boolean isFinished() {
        return quiz.getQuizInfo().isClosed();
    }

    private void assertFinished() {
        if (!quiz.getQuizInfo().isClosed()) {
            throw new IllegalStateException("Expected quiz to be closed but wasn't");
        }
    }

    private void assertNotFinished() {
        if (quiz.getQuizInfo().isClosed()) {
            throw new IllegalStateException("Expected quiz to not be closed but it was");
        }
    }
}
