/*
 * Defines what QuizPresenter can ask of the screen. It covers the loading, content and error
 * states, the answering and result-viewing modes, progress and error indicators for uploads and
 * submits, and exit. It is also where the presenter reads the answer that is currently entered.
 */
package at.lanrotix.app.ui.parts.quiz;

import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.entity.quiz.Quiz;
import at.lanrotix.app.entity.quiz.QuizInfo;
import at.lanrotix.app.entity.quiz.QuizQuestion;
import at.lanrotix.app.entity.quiz.QuizResult;
import at.lanrotix.app.util.data.Maybe;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;

public interface QuizView extends MvpLceView<Quiz> {

    void loadData(boolean pullToRefresh);

    void setData(Quiz data);

    void showSendingAnswer();

    void hideSendingAnswer();

    void showError(Throwable e, boolean pullToRefresh);

    void showUnansweredQuestionsError();

    void showSubmittingQuizError();

    void showSubmittingQuiz();

    void showUploadingAnswers();

    void showUploadingAnswersError();

    void hideSubmittingQuiz();

    void hideUploadingAnswers();

    void showQuizResultForActive(QuizInfo quizInfo, QuizResult result);

    void showSolution(boolean correct);

    void showAllQuestionsAnswered();

    void setModeViewingResult();

    void setModeAnswering();

    void showActiveQuizInfo(ActiveQuizInfo quizInfo);

    void exit();

    void requestLeaveConfirmation();

    /**
     * Read by QuizPresenter.onSubmit so that an answer entered but not yet reported through
     * answerQuestion is still saved; empty means nothing is entered.
     */
    Maybe<? extends Question.Result> getCurrentAnswer();

    void showQuizResultForFinished(QuizInfo quizInfo, QuizResult result);

    void showQuizClosedError();

    void showUnsyncedAnswersError();

    void showLoading(boolean pullToRefresh);

    void showContent();

    /**
     * QuizPresenter passes its zero-based list position as the first argument, and the Maybe is
     * empty when the question has no stored answer.
     */
    void showQuestion(int questionNumber, QuizQuestion<?> question, Maybe<Question.Result> result);
}
