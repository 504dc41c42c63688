/*
 * Shows one quiz result as a LinearLayout of text rows. Every constructor inflates the row layout
 * into the view and binds its text views and format strings, so setQuizResult can be called as
 * soon as the view exists. That method fills the title, percentage, correct count, score and time
 * taken. Each row except the title goes through a format string read from resources and is filled
 * from both the quiz and its result.
 */
package at.lanrotix.app.ui.parts.quizlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.lanrotix.app.R;
import at.lanrotix.app.entity.quiz.QuizInfo;
import at.lanrotix.app.entity.quiz.QuizResult;
import at.lanrotix.app.ui.util.FormatUtil;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Locale;

import org.joda.time.Duration;

/**
 * Format strings are held as fields and read at bind time, so setQuizResult only fills values into
 * them and never reads resources itself.
 */
public class QuizResultView extends LinearLayout {
    @BindView(R.id.view_quiz_result_title)
    TextView title;
    @BindView(R.id.view_quiz_result_percent)
    TextView percent;
    @BindView(R.id.view_quiz_result_correct_value)
    TextView correctQuestions;
    @BindView(R.id.view_quiz_result_score_value)
    TextView score;
    @BindView(R.id.view_quiz_result_time_taken_value)
    TextView timeTaken;

    @BindString(R.string.quiz_result_percentage_format)
    String percentageFormat;
    @BindString(R.string.quiz_result_correct_questions_format)
    String correctQuestionsFormat;
    @BindString(R.string.quiz_result_score_format)
    String scoreFormat;
    @BindString(R.string.quiz_result_time_taken_format)
    String timeTakenFormat;

    /**
     * All three constructors end in init, so the rows exist and are bound however the view is
     * created, whether from code or from XML.
     */
    public QuizResultView(Context context) {
        super(context);
        init(context);
    }

    public QuizResultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QuizResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each row puts a result value beside its quiz-wide counterpart, for example 7 correct out of
     * 10 questions. A null quiz throws a NullPointerException on the title line, before any row
     * changes. A null result throws at the percentage row, after the title is already set.
     */
    public void setQuizResult(QuizInfo quiz, QuizResult result) {
        title.setText(quiz.getTitle());

        // The ratio becomes a whole-number string before formatting; for example, 0.756 turns into
        // "76".
        String percent = String.format(Locale.getDefault(), percentageFormat, QuizUIUtil.formatResultPercentage(result.ratio()));
        this.percent.setText(percent);

        // Locale.getDefault() is used so that the counts are printed with the device's digit
        // conventions.
        String correctQuestions = String.format(Locale.getDefault(), correctQuestionsFormat, result.getCorrectQuestionCount(), result.getQuestionCount());
        this.correctQuestions.setText(correctQuestions);

        // Both nut amounts are turned into strings first, so the format receives two strings
        // instead of raw numbers.
        String score = String.format(Locale.getDefault(), scoreFormat, FormatUtil.formatNuts(result.getCollectedNuts()), FormatUtil.formatNuts(result.getMaximumNuts()));
        this.score.setText(score);

        Duration duration = result.getDuration();
        // The time used is printed next to the quiz's own duration, and both go through the same
        // duration formatter, so they always match in style.
        String timeTaken = String.format(Locale.getDefault(), timeTakenFormat, QuizUIUtil.formatQuizDuration(getContext(), duration), QuizUIUtil.formatQuizDuration(getContext(), quiz.getDuration()));
        this.timeTaken.setText(timeTaken);
    }

    private void init(Context context) {
        // Inflating with this view as the root attaches the rows directly to it. Binding must come
        // after inflating, because it looks the rows up by id and throws if any of them is
        // missing.
        View.inflate(context, R.layout.view_quiz_result, this);
        ButterKnife.bind(this);
    }
}
