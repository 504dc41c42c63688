/*
 * Maps a question to its view class through QuestionDispatcher's visitor. Each of the eight
 * handled question types yields a fresh view of its matching class, built from the Context alone.
 * Any other type throws UnexpectedDataException. The new view then receives the displayable
 * question through setQuestion, so callers get a view that already holds its question. The cast in
 * each branch is unchecked and holds only when QUESTION matches the visited type.
 */
package at.lanrotix.app.ui.parts.question;

import android.content.Context;

import at.lanrotix.app.entity.question.ClozeQuestion;
import at.lanrotix.app.entity.question.DecisionQuestion;
import at.lanrotix.app.entity.question.EliminationQuestion;
import at.lanrotix.app.entity.question.MCQuestion;
import at.lanrotix.app.entity.question.OpenQuestion;
import at.lanrotix.app.entity.question.PairClozeQuestion;
import at.lanrotix.app.entity.question.PairingQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.entity.question.QuestionDispatcher;
import at.lanrotix.app.entity.question.SemiOpenQuestion;
import at.lanrotix.app.entity.ui.DisplayableQuestion;
import at.lanrotix.app.util.UnexpectedDataException;

public class QuestionViewFactory {

    /**
     * For example, a DisplayableQuestion wrapping a PairingQuestion reaches
     * visit(PairingQuestion), which yields a new PairingQuestionView that is then given that
     * question.
     */
    public <QUESTION extends Question> BaseQuestionView<QUESTION> create(Context context, DisplayableQuestion<QUESTION> question) {
        BaseQuestionView<QUESTION> questionView = QuestionDispatcher.visitQuestion(
                question.getQuestion(),
                new QuestionDispatcher.QuestionVisitor<BaseQuestionView<QUESTION>>() {
                    @Override
                    public BaseQuestionView<QUESTION> visit(ClozeQuestion clozeQuestion) {
                        return (BaseQuestionView<QUESTION>) new ClozeQuestionView(context);
                    }

                    @Override
                    public BaseQuestionView<QUESTION> visit(DecisionQuestion decisionQuestion) {
                        return (BaseQuestionView<QUESTION>) new DecisionQuestionView(context);
                    }

                    @Override
                    public BaseQuestionView<QUESTION> visit(EliminationQuestion eliminationQuestion) {
                        return (BaseQuestionView<QUESTION>) new EliminationQuestionView(context);
                    }

                    @Override
                    public BaseQuestionView<QUESTION> visit(MCQuestion mcQuestion) {
                        return (BaseQuestionView<QUESTION>) new MCQuestionView(context);
                    }

                    @Override
                    public BaseQuestionView<QUESTION> visit(OpenQuestion openQuestion) {
                        return (BaseQuestionView<QUESTION>) new OpenQuestionView(context);
                    }

                    @Override
                    public BaseQuestionView<QUESTION> visit(PairClozeQuestion pairClozeQuestion) {
                        return (BaseQuestionView<QUESTION>) new PairClozeQuestionView(context);
                    }

                    @Override
                    public BaseQuestionView<QUESTION> visit(PairingQuestion pairingQuestion) {
                        return (BaseQuestionView<QUESTION>) new PairingQuestionView(context);
                    }

                    @Override
                    public BaseQuestionView<QUESTION> visit(SemiOpenQuestion semiOpenQuestion) {
                        return (BaseQuestionView<QUESTION>) new SemiOpenQuestionView(context);
                    }

                    @Override
                    public BaseQuestionView<QUESTION> otherwise(Question question1) {
                        // The message includes the question's toString, which shows which type was
                        // not handled.
                        throw new UnexpectedDataException("Unmapped question: " + question1);
                    }
                }
        );
        // Runs after dispatch for every view type, so no view constructor may need the question.
        questionView.setQuestion(question);

        return questionView;
    }
}
