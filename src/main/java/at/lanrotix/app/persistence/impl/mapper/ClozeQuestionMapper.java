/*
 * Supplies the cloze-specific step for BasePairingQuestionMapper: construct receives the parts of
 * a question already read back and wraps them in a ClozeQuestion, and getType gives this kind's
 * tag. The correct solution travels as the map from block key to answer key, not as a list of
 * answers.
 */
package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.ClozeQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ClozeQuestionMapper extends BasePairingQuestionMapper<ClozeQuestion> {

    public ClozeQuestionMapper(AnswerTransformer answerTransformer,
                               BlockTransformer blockTransformer,
                               TextBlockTransformer textBlockTransformer,
                               LessonDAO lessonDAO,
                               DaoSession session) {
        super(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
    }

    @Override
    public ClozeQuestion construct(Question.Key key, List<TextBlock> text, Maybe<String> image,
                                   Maybe<String> audioUrl, Maybe<String> videoUrl, int maximumNuts,
                                   boolean shuffleInQuest, List<Block> blocks, Set<Answer> answers,
                                   Map<Answer, Block> answerToBlockMap,
                                   BiMap<Block.Key, Answer.Key> blockToAnswerMap) {
        // The BiMap from block key to answer key becomes the ClozeResult, so each block's pairing
        // with an answer is the stored solution; the blocks list and the answers set pass into the
        // question unchanged.
        return new ClozeQuestion(key, text, image, audioUrl, videoUrl, maximumNuts, shuffleInQuest,
                blocks, answers, new ClozeQuestion.ClozeResult(blockToAnswerMap));
    }

    @Override
    public String getType() {
        // Lowercase tag in the same form as the "decision" and "open" strings that the other
        // mappers pass to the question entity when saving.
        return "cloze";
    }
}
