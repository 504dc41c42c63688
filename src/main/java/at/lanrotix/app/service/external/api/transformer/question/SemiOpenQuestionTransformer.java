/*
 * Converts an ApiQuestion into a SemiOpenQuestion made of one text block and a set of accepted
 * answers. transform requires exactly one question block and requires that it converts to a block
 * of type TEXT. The answers come from the question-level answers map, not from that block. The
 * media, the shuffle flag and the text blocks are filled from the input the same way the other
 * question transformers in this package fill them.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.entity.question.SemiOpenQuestion;
import at.lanrotix.app.service.external.api.entity.ApiBlock;
import at.lanrotix.app.service.external.api.entity.ApiQuestion;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SemiOpenQuestionTransformer implements Transformer<ApiQuestion, SemiOpenQuestion, QuestionTransformer.Args> {

    private final AnswerTransformer answerTransformer;
    private final BlockTransformer blockTransformer;
    private final TextBlockTransformer textBlockTransformer;

    public SemiOpenQuestionTransformer(AnswerTransformer answerTransformer, BlockTransformer blockTransformer,
                                       TextBlockTransformer textBlockTransformer) {
        this.answerTransformer = answerTransformer;
        this.blockTransformer = blockTransformer;
        this.textBlockTransformer = textBlockTransformer;
    }

    @Override
    public SemiOpenQuestion transform(ApiQuestion input, QuestionTransformer.Args arg) throws TransformationException {
        Question.Key questionKey = new Question.Key(input.number, arg.getLessonKey());

        // The count is checked after sorting, and both zero and two or more blocks are rejected,
        // for example "Expected 1 block, got 0 for" followed by the key.
        List<ApiBlock> blocks = TransformationUtil.sortBlocks(input.questionBlocks);
        if(blocks.size() != 1) {
            throw new TransformationException("Expected 1 block, got " + blocks.size() + " for " + questionKey);
        }

        Set<Answer> answers = new HashSet<>();
        // The block is converted before its type is checked, so a failure inside BlockTransformer
        // surfaces before the type error does.
        Block textBlock = this.blockTransformer.transform(blocks.get(0), null);
        if(textBlock.getType() != Block.BlockType.TEXT) {
            throw new TransformationException("Expected block type TEXT, got " + textBlock.getType() + " for " + questionKey);
        }

        // Each question-level answer is converted, collected into a list and then added to the
        // set, so any ordering from the API map is lost.
        answers.addAll(Stream.of(input.answers.values())
                .map(a -> answerTransformer.transform(a, null))
                .collect(Collectors.toList()));

        Maybe<String> picture = Maybe.ofNullable(input.picture);
        Maybe<String> audio = Maybe.ofNullable(input.audioUrl);
        Maybe<String> video = Maybe.ofNullable(input.videoUrl);

        Boolean shuffleInQuest = Maybe.ofNullable(input.shuffleInQuest).orElse(false);

        List<TextBlock> textBlocks =
                TransformationUtil.transformAll(
                        TransformationUtil.sortTextBlocks(input.textBlocks),
                        null,
                        textBlockTransformer
                );

        // Unlike the pair cloze transformer, this one reuses the key it built earlier rather than
        // constructing a new one.
        return new SemiOpenQuestion(
                questionKey,
                textBlocks, picture, audio, video, input.maxStars,
                shuffleInQuest , answers, textBlock
        );
    }
}
