/*
 * Converts an ApiQuestion into a PairClozeQuestion that has exactly two blank blocks. transform
 * walks the sorted question blocks and turns each into a Block through BlockTransformer. For each
 * blank it converts the block's answers through AnswerTransformer, records the key of the single
 * correct answer against the block key, and keeps the blank's full answer set. After the loop it
 * requires exactly two blanks and takes their answer sets in sorted order. It then adds the
 * optional media, the shuffle flag and the sorted text blocks. The instance holds only the three
 * injected transformers, so all per-call state lives in locals.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.PairClozeQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.external.api.entity.ApiAnswer;
import at.lanrotix.app.service.external.api.entity.ApiBlock;
import at.lanrotix.app.service.external.api.entity.ApiQuestion;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PairClozeQuestionTransformer implements Transformer<ApiQuestion, PairClozeQuestion, QuestionTransformer.Args> {

    private final AnswerTransformer answerTransformer;
    private final BlockTransformer blockTransformer;
    private final TextBlockTransformer textBlockTransformer;

    public PairClozeQuestionTransformer(AnswerTransformer answerTransformer, BlockTransformer blockTransformer,
                                        TextBlockTransformer textBlockTransformer) {
        this.answerTransformer = answerTransformer;
        this.blockTransformer = blockTransformer;
        this.textBlockTransformer = textBlockTransformer;
    }


    @Override
    public PairClozeQuestion transform(ApiQuestion input, QuestionTransformer.Args arg) throws TransformationException {
        // This key appears only in the error messages; the returned question gets a new key built
        // from the same number and lesson key.
        Question.Key questionKey = new Question.Key(input.number, arg.getLessonKey());
        List<Block> blocks = new ArrayList<>();

        // Maps each blank's key to the key of its one correct answer, and becomes the expected
        // result through PairClozeResult.
        BiMap<Block.Key, Answer.Key> mapping = new BiMap<>();
        // Keyed by the Block objects themselves; the lookups further down use the same instances
        // stored in blanks, so each lookup finds the set put here.
        Map<Block, Set<Answer>> pairings = new HashMap<>();
        List<Block> blanks = new ArrayList<>();

        // The order from sortBlocks decides the order of blocks and blanks, and so which blank
        // supplies answers1 and which supplies answers2.
        for(ApiBlock apiBlock : TransformationUtil.sortBlocks(input.questionBlocks)) {
            Block block = blockTransformer.transform(apiBlock, null);
            blocks.add(block);

            if(block.isBlank()) {
                Set<Answer> answers = new HashSet<>();
                List<Answer> correctAnswers = new ArrayList<>();
                // Every answer of the blank goes into its set, whether correct or not; the correct
                // ones are also collected separately so they can be counted.
                for(ApiAnswer answer : apiBlock.answers.values()) {
                    Answer trAnswer = answerTransformer.transform(answer, null);
                    answers.add(trAnswer);

                    if(answer.correct) {
                        correctAnswers.add(trAnswer);
                    }
                }

                // Zero or several correct answers reject the whole question; for example, two
                // answers flagged correct give "Expected one correct answer, got 2 for" followed
                // by the key.
                if(correctAnswers.size() != 1) {
                    throw new TransformationException(
                        "Expected one correct answer, got " + correctAnswers.size() +
                                    " for " + questionKey);
                }

                Answer correct = correctAnswers.get(0);

                mapping.put(block.getKey(), correct.getKey());

                pairings.put(block, answers);

                blanks.add(block);
            }
        }

        // Only blank blocks are counted, so any number of non-blank blocks is allowed, but one or
        // three blanks throw.
        if(blanks.size() != 2) {
            throw new TransformationException("Expected 2 blanks, got " + blanks.size() +
                                                      " for " + questionKey);
        }

        // First and second in sorted block order, matching the order in which they were added to
        // blanks.
        Block blank1 = blanks.get(0);
        Block blank2 = blanks.get(1);

        Set<Answer> answers1 = pairings.get(blank1);
        Set<Answer> answers2 = pairings.get(blank2);

        Maybe<String> picture = Maybe.ofNullable(input.picture);
        Maybe<String> audio = Maybe.ofNullable(input.audioUrl);
        Maybe<String> video = Maybe.ofNullable(input.videoUrl);

        // A missing shuffle flag counts as false.
        Boolean shuffleInQuest = Maybe.ofNullable(input.shuffleInQuest).orElse(false);

        // Text blocks are sorted first and then each is converted with TextBlockTransformer, so
        // output order follows the sort.
        List<TextBlock> textBlocks =
                TransformationUtil.transformAll(
                        TransformationUtil.sortTextBlocks(input.textBlocks),
                        null,
                        textBlockTransformer
                );

        return new PairClozeQuestion(
                new Question.Key(input.number, arg.getLessonKey()),
                textBlocks, picture, audio, video, input.maxStars,
                shuffleInQuest,
                blocks,
                new PairClozeQuestion.PairClozeResult(mapping),
                answers1,
                answers2
        );
    }
}
