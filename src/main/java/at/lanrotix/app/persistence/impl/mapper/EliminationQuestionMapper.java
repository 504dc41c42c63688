/*
 * Builds elimination questions from parts already read back: the answers stay a set, and the keys
 * of the correct answers are wrapped in an EliminationResult. Apart from that result type and its
 * tag, it takes the same arguments and does the same as MCQuestionMapper.
 */
package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.EliminationQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;
import java.util.Set;

public class EliminationQuestionMapper extends BaseMCQuestionMapper<EliminationQuestion> {

    public EliminationQuestionMapper(AnswerTransformer answerTransformer,
                                     BlockTransformer blockTransformer,
                                     TextBlockTransformer textBlockTransformer,
                                     LessonDAO lessonDAO,
                                     DaoSession session) {
        super(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
    }

    @Override
    public EliminationQuestion construct(Question.Key key, List<TextBlock> text, Maybe<String> image,
                                         Maybe<String> audioUrl, Maybe<String> videoUrl, int maximumNuts,
                                         boolean shuffleInQuest, Set<Answer> answers, Set<Answer.Key>
                                                     correctAnswers) {
        // correctAnswers holds keys, not answers, so the result refers to answers by key; for
        // answers {a, b, c} with correctAnswers {key of b}, the result holds only b's key.
        return new EliminationQuestion(key, text, image, audioUrl, videoUrl, maximumNuts, shuffleInQuest,
                answers, new EliminationQuestion.EliminationResult(correctAnswers));
    }

    @Override
    public String getType() {
        // Tag "elimination", distinct from MCQuestionMapper's "multiple_choice" even though both
        // build from the same arguments.
        return "elimination";
    }
}
