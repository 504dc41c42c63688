/*
 * Saves pairing questions, whose answers are linked to cloze blocks, and rebuilds them. save
 * writes or replaces the question row and wipes its old dependent rows. It writes the question
 * text, then the cloze blocks, and rekeys the saved block entities by domain block key. Each
 * answer is stored with the id of the block it pairs with, and flagged correct when its key is in
 * the correct pairing. On load, completeQuestion transforms the answers and blocks, and for each
 * blank block looks up its correct answer. It also maps each answer to its linked block and passes
 * everything to the subclass's construct.
 */
package at.lanrotix.app.persistence.impl.mapper;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.BasePairingQuestion;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.Answer;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.Question;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.MapUtil;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.Maybe;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BasePairingQuestionMapper<T extends BasePairingQuestion> extends BaseQuestionMapper<T> {
    public BasePairingQuestionMapper(AnswerTransformer answerTransformer,
                                     BlockTransformer blockTransformer,
                                     TextBlockTransformer textBlockTransformer, LessonDAO lessonDAO,
                                     DaoSession daoSession) {
        super(answerTransformer, blockTransformer, textBlockTransformer, lessonDAO, daoSession);
    }

    @Override
    public LocalQuestion<T> save(LocalQuestion<T> question) {
        // Question row built as in the multiple-choice mapper, with this subclass's type string.
        Question questionEntity = new Question(question.getId(), question.getRemoteId(),
                question.getQuestion().getMaximumNuts(), getType(),
                question.getQuestion().getImage().orNull(),
                question.getKey().getLessonKey().getId(),
                question.getQuestion().getAudioUrl().orNull(),
                question.getQuestion().getVideoUrl().orNull(),
                question.getQuestion().getShuffleInQuest());
        questionDao.insertOrReplace(questionEntity);
        // Removes the dependent rows of a replaced question before new texts, blocks and answers
        // are written.
        wipeQuestionDependencies(questionEntity.getId());

        saveQuestionText(question.getQuestion().getText(), questionEntity.getId());

        // saveBlocks returns domain block to saved entity. Rekeying by block key lets answers,
        // which refer to blocks by key, find the saved block ids.
        Map<Block, at.lanrotix.app.persistence.impl.greendao.Block> savedBlocks = saveBlocks(question.getQuestion().getCloze(),
                questionEntity.getId());
        Map<Block.Key, at.lanrotix.app.persistence.impl.greendao.Block> blocks = Stream.of(savedBlocks.entrySet())
                .collect(Collectors.toMap(entry -> entry.getKey().getKey(), Map.Entry::getValue));

        // The correct pairing is inverted into answer key to block key. By default
        // getAnswerToBlockPairing returns the same inverse, and a subclass can override it to link
        // answers to blocks differently while the correct flag still follows the correct pairing.
        savePairingAnswers(question.getQuestion().getAnswers(),
                getAnswerToBlockPairing((T) question.getQuestion()),
                question.getQuestion().getCorrectResult().getPairing().inverse(),
                blocks, questionEntity.getId());

        return toDomain(questionEntity);
    }

    @Override
    protected final T completeQuestion(at.lanrotix.app.entity.question.Question.Key key,
                                       List<TextBlock> text,
                                       Maybe<String> image,
                                       Maybe<String> audioUrl,
                                       Maybe<String> videoUrl, int maximumNuts,
                                       boolean shuffleInQuest,
                                       List<Answer> questionAnswers,
                                       List<at.lanrotix.app.persistence.impl.greendao.Block> questionBlocks,
                                       Map<Long, List<TextBlock>> answerTexts,
                                       Map<Long, List<TextBlock>> blockTexts) {
        // Answers are gathered into a set, so their order is not kept.
        Set<at.lanrotix.app.entity.question.Answer> answers = Stream.of(questionAnswers)
                .map(e -> transformAnswer(e, answerTexts))
                .collect(Collectors.toSet());

        List<at.lanrotix.app.entity.question.Block> blocks = new ArrayList<>();
        BiMap<at.lanrotix.app.entity.question.Block.Key, at.lanrotix.app.entity.question.Answer.Key> blankAnswers = new BiMap<>();
        for (at.lanrotix.app.persistence.impl.greendao.Block blockEntity : questionBlocks) {
            // A block with no stored text rows gets an empty list.
            List<TextBlock> texts = MapUtil.getOrDefault(blockTexts, blockEntity.getId(), new ArrayList<>());
            at.lanrotix.app.entity.question.Block block = blockTransformer.transform(blockEntity, texts);
            // For a blank block, the first answer whose blockId equals this block's id and whose
            // correct flag is set becomes its correct answer. For example, blank block 7 is
            // matched with a correct answer that has blockId 7.
            if (block.isBlank()) {
                Answer correctAnswer = null;
                for (Answer answer : questionAnswers) {
                    if (blockEntity.getId().equals(answer.getBlockId()) && answer.getCorrect()) {
                        correctAnswer = answer;
                        break;
                    }
                }
                if (correctAnswer == null) {
                    // A blank with no matching correct answer stops loading with
                    // UnexpectedDataException.
                    throw new UnexpectedDataException("Could not find correct answer for a blank");
                }

                at.lanrotix.app.entity.question.Answer transformedCorrectAnswer = transformAnswer(correctAnswer, answerTexts);
                // The blank's block key maps to the correct answer's key, and this map is passed
                // to construct as its correct answers.
                blankAnswers.put(block.getKey(), transformedCorrectAnswer.getKey());
            }

            blocks.add(block);
        }

        Map<at.lanrotix.app.entity.question.Answer, at.lanrotix.app.entity.question.Block> pairingBlocks = new HashMap<>();
        for (Answer answerEntity : questionAnswers) {
            // The block comes through the answer's relation accessor. Answers with no block are
            // left out of pairingBlocks.
            at.lanrotix.app.persistence.impl.greendao.Block blockEntity = answerEntity.getBlock();
            if (blockEntity != null) {
                at.lanrotix.app.entity.question.Answer answer = transformAnswer(answerEntity, answerTexts);
                // This block is transformed with null texts, unlike the blocks list above, which
                // gets its stored texts.
                at.lanrotix.app.entity.question.Block block = blockTransformer.transform(blockEntity, null);
                pairingBlocks.put(answer, block);
            }
        }

        return construct(key, text, image, audioUrl, videoUrl, maximumNuts, shuffleInQuest,
                blocks, answers, pairingBlocks, blankAnswers);
    }

    protected final void savePairingAnswers(Set<at.lanrotix.app.entity.question.Answer> answers,
                                            Map<at.lanrotix.app.entity.question.Answer.Key, at.lanrotix.app.entity.question.Block.Key> answerToBlockPairing,
                                            BiMap<at.lanrotix.app.entity.question.Answer.Key, at.lanrotix.app.entity.question.Block.Key> pairing,
                                            Map<at.lanrotix.app.entity.question.Block.Key, at.lanrotix.app.persistence.impl.greendao.Block> blocks,
                                            long questionId) {
        for (at.lanrotix.app.entity.question.Answer answer : answers) {
            // Looks up answer key, then block key, then saved entity. If the answer has no
            // pairing, or its block was not saved, the stored block id is null.
            at.lanrotix.app.persistence.impl.greendao.Block block = blocks.get(answerToBlockPairing.get(answer.getKey()));
            Long blockId = block != null ? block.getId() : null;
            // With the correct pairing {a1 to b1}, a1 is stored correct with b1's id, and a2 is
            // stored as not correct.
            boolean hasPair = pairing.containsKey(answer.getKey());
            Answer answerEntity = new Answer(null, answer.getRemoteId(), hasPair, questionId, blockId);
            // The id is null, so a new row is written and its id is set on answerEntity for
            // saveAnswerText.
            answerDao.insertOrReplace(answerEntity);
            saveAnswerText(answer.getText(), questionId, answerEntity.getId());
        }
    }

    /**
     * Type string that save writes into the question row.
     */
    protected abstract String getType();

    /**
     * By default each answer links to the block it is correctly paired with. Subclasses may
     * override this.
     */
    protected Map<at.lanrotix.app.entity.question.Answer.Key, at.lanrotix.app.entity.question.Block.Key> getAnswerToBlockPairing(T question) {
        return question.getCorrectResult().getPairing().inverse();
    }

    /**
     * Builds the concrete question from its blocks, its answers, the answer-to-block map and the
     * blank-to-correct-answer map.
     */
    protected abstract T construct(at.lanrotix.app.entity.question.Question.Key key, List<TextBlock> text,
                                   Maybe<String> image, Maybe<String> audioUrl,
                                   Maybe<String> videoUrl, int maximumNuts, boolean shuffleInQuest,
                                   List<at.lanrotix.app.entity.question.Block> blocks,
                                   Set<at.lanrotix.app.entity.question.Answer> answers,
                                   Map<at.lanrotix.app.entity.question.Answer, at.lanrotix.app.entity.question.Block> blockMapping,
                                   BiMap<at.lanrotix.app.entity.question.Block.Key, at.lanrotix.app.entity.question.Answer.Key> correctAnswers);
}
