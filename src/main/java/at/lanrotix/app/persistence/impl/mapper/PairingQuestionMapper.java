/*
 * Turns the shared pairing-question fields into a domain PairingQuestion and reports the stored
 * type tag "pairing". Loading and saving live in BasePairingQuestionMapper; this subclass only
 * supplies the concrete object and its type string, which matches
 * QuestionMapperFactory.TYPE_PAIRING, so forStored("pairing") and this mapper refer to the same
 * kind.
 */
package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.PairingQuestion;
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

public class PairingQuestionMapper extends BasePairingQuestionMapper<PairingQuestion> {

    public PairingQuestionMapper(AnswerTransformer answerTransformer,
                                 BlockTransformer blockTransformer,
                                 TextBlockTransformer textBlockTransformer,
                                 LessonDAO lessonDAO,
                                 DaoSession session) {
        super(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
    }

    /**
     * Overrides the base class hook: the learner's current block-to-answer assignment in state is
     * wrapped in a PairingResult and passed to the question, next to the ordered blocks and the
     * answers in the order given.
     */
    @Override
    public PairingQuestion construct(Question.Key key, List<TextBlock> description, Maybe<String> imageUrl, Maybe<String> audioUrl, Maybe<String> videoUrl, int maxReachableNuts, boolean shuffleInQuest, List<Block> orderedBlocks, Set<Answer> answersInRandomOrder, Map<Answer, Block> correctMapping, BiMap<Block.Key, Answer.Key> state) {
        return new PairingQuestion(key,
                description,
                imageUrl,
                audioUrl,
                videoUrl,
                maxReachableNuts,
                shuffleInQuest,
                orderedBlocks,
                answersInRandomOrder,
                new PairingQuestion.PairingResult(state)
        );
    }

    /**
     * Must stay equal to QuestionMapperFactory.TYPE_PAIRING, because stored rows are routed back
     * to this mapper by that string.
     */
    @Override
    public String getType() {
        return "pairing";
    }
}
