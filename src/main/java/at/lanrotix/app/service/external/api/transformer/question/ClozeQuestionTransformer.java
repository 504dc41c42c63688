/*
 * Converts an ApiQuestion into a ClozeQuestion. The result holds text segments and gaps in the
 * order returned by sortBlocks, the pool of offered answers, and a ClozeResult that maps each
 * gap's key to the key of its single correct answer. Answers are converted by AnswerTransformer,
 * blocks by BlockTransformer and the question text by TextBlockTransformer. The lesson part of the
 * question key comes from QuestionTransformer.Args.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.entity.question.ClozeQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.external.api.entity.ApiBlock;
import at.lanrotix.app.service.external.api.entity.ApiQuestion;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ClozeQuestionTransformer implements Transformer<ApiQuestion, ClozeQuestion, QuestionTransformer.Args> {
    private final AnswerTransformer answerTransformer;
    private final TextBlockTransformer textBlockTransformer;
    private final BlockTransformer blockTransformer;

    public ClozeQuestionTransformer(AnswerTransformer answerTransformer,
                                    TextBlockTransformer textBlockTransformer,
                                    BlockTransformer blockTransformer) {
        this.answerTransformer = answerTransformer;
        this.textBlockTransformer = textBlockTransformer;
        this.blockTransformer = blockTransformer;
    }

    @Override
    public ClozeQuestion transform(ApiQuestion src, QuestionTransformer.Args args) throws TransformationException {
        Question.Key key = new Question.Key(src.number, args.getLessonKey());
        List<Block> blocks = new ArrayList<>();
        Set<Answer> answers = new HashSet<>();
        BiMap<Block.Key, Answer.Key> blockAnswers = new BiMap<>();

        // The pool starts with every question-level answer, and the loop below adds each gap's
        // correct answer. Because answers is a HashSet, an answer equal to one already in the pool
        // is kept once.
        answers.addAll(Stream.of(src.answers.values())
                .map(apiAnswer -> answerTransformer.transform(apiAnswer, null))
                .collect(Collectors.toList()));

        // Each block is converted before its type is checked, so a block of unknown type still
        // goes through BlockTransformer, and any exception raised there comes before the
        // unknown-type one.
        for (ApiBlock apiBlock : TransformationUtil.sortBlocks(src.questionBlocks)) {
            Block block = blockTransformer.transform(apiBlock, null);
            if (apiBlock.isBlank()) {
                blocks.add(block);
                // Only the gap's own answers flagged correct are converted; its wrong answers
                // never join the pool.
                List<Answer> correctAnswers = Stream.of(apiBlock.answers.values())
                        .filter(apiAnswer -> apiAnswer.correct)
                        .map(apiAnswer -> answerTransformer.transform(apiAnswer, null))
                        .collect(Collectors.toList());
                // Exactly one correct answer is required per gap. For a gap offering A (correct)
                // and B, correctAnswers is [A], A joins the pool and the gap key maps to A's key.
                // Zero or two correct answers abort the whole question.
                if (correctAnswers.size() != 1) {
                    throw new TransformationException("Expected one correct answer, got " + correctAnswers.size() + " for " + key);
                }
                Answer answer = correctAnswers.get(0);
                answers.add(answer);
                blockAnswers.put(block.getKey(), answer.getKey());
            } else if (apiBlock.isText()) {
                blocks.add(block);
            } else {
                throw new TransformationException("Unknown block type " + apiBlock.type + " for " + key);
            }
        }
        List textBlocks = TransformationUtil.transformAll(TransformationUtil.sortTextBlocks(src.textBlocks), null, textBlockTransformer);

        Maybe picture = Maybe.ofNullable(src.picture);

        // A null shuffleInQuest is read as false, and null picture, audio and video values become
        // empty Maybe values.
        return new ClozeQuestion(key, textBlocks, picture,
                Maybe.ofNullable(src.audioUrl), Maybe.ofNullable(src.videoUrl),
                src.maxStars, Maybe.ofNullable(src.shuffleInQuest).orElse(false),
                blocks, answers, new ClozeQuestion.ClozeResult(blockAnswers));
    }
}
