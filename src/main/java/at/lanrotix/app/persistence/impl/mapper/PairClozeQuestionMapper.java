/*
 * Handles questions with exactly two blanks, where every answer belongs to one of them. construct
 * splits the answer set by the blank each answer is paired with, and getAnswerToBlockPairing runs
 * that split in reverse, turning the two answer sets of a question back into a map from answer key
 * to blank key. Any answer that is not paired with one of the two blanks makes reading fail.
 */
package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.PairClozeQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.Maybe;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PairClozeQuestionMapper extends BasePairingQuestionMapper<PairClozeQuestion> {

    public PairClozeQuestionMapper(AnswerTransformer answerTransformer,
                                   BlockTransformer blockTransformer,
                                   TextBlockTransformer textBlockTransformer,
                                   LessonDAO lessonDAO,
                                   DaoSession session) {
        super(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, session);
    }

    @Override
    public PairClozeQuestion construct(Question.Key key, List<TextBlock> text, Maybe<String> image, Maybe<String> audioUrl, Maybe<String> videoUrl, int maximumNuts, boolean shuffleInQuest, List<Block> blocks, Set<Answer> answers, Map<Answer, Block> answerToBlockMap, BiMap<Block.Key, Answer.Key> blockToAnswerMap) {
        // Text blocks are dropped and the blanks keep their order from blocks, so the first blank
        // found becomes firstBlank.
        List<Block> blanks = Stream.of(blocks)
                .filter(Block::isBlank)
                .collect(Collectors.toList());
        // Any count but two fails; for example, blocks [text, blank, text] give one blank and
        // throw.
        if(blanks.size() != 2) {
            throw new UnexpectedDataException("PairClozeQuestion contains more/less than 2 blanks: "
                    + blanks.size());
        }
        Block firstBlank = blanks.get(0);
        Block secondBlank = blanks.get(1);
        Set<Answer> firstAnswers = new HashSet<>();
        Set<Answer> secondAnswers = new HashSet<>();
        // Example: with blanks B1 then B2, a1 and a3 paired to B1 and a2 paired to B2, the loop
        // gives firstAnswers {a1, a3} and secondAnswers {a2}.
        for(Answer a : answers) {
            Block answerBlock = answerToBlockMap.get(a);
            // Every answer must have a pairing; an unpaired answer throws instead of being
            // dropped.
            if(answerBlock == null) {
                throw new UnexpectedDataException("Could not find a corresponding block for answer");
            }
            if(answerBlock.equals(firstBlank)) {
                firstAnswers.add(a);
            } else if(answerBlock.equals(secondBlank)) {
                secondAnswers.add(a);
            } else {
                // An answer paired with any block other than the two blanks also throws.
                throw new UnexpectedDataException("Answer does not correspond to one of the two blanks");
            }
        }
        return new PairClozeQuestion(key, text, image, audioUrl, videoUrl, maximumNuts, shuffleInQuest,
                blocks, new PairClozeQuestion.PairClozeResult(blockToAnswerMap), firstAnswers, secondAnswers);
    }

    @Override
    protected Map<Answer.Key, Block.Key> getAnswerToBlockPairing(PairClozeQuestion question) {
        Map<Answer.Key, Block.Key> answerToBlockPairing = new HashMap<>();
        // If an answer's key is in both sets, the second loop overwrites it, so that answer ends
        // up paired with the second blank.
        for(Answer a : question.getFirstAnswers()) {
            answerToBlockPairing.put(a.getKey(), question.getFirstBlank().getKey());
        }
        for(Answer a : question.getSecondAnswers()) {
            answerToBlockPairing.put(a.getKey(), question.getSecondBlank().getKey());
        }
        return answerToBlockPairing;
    }

    @Override
    public String getType() {
        return "pair_cloze";
    }
}
