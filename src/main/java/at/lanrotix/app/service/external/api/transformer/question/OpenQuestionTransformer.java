/*
 * Converts an ApiQuestion into an OpenQuestion holding the question text, picture, audio and video
 * fields, star count, shuffle flag and all offered answers. Unlike the MCQuestion and
 * EliminationQuestion conversions, no result object is built, and the correct flag of each API
 * answer is never read. The text is sorted and converted by TextBlockTransformer, and the key uses
 * the lesson key from QuestionTransformer.Args.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.OpenQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.external.api.entity.ApiAnswer;
import at.lanrotix.app.service.external.api.entity.ApiQuestion;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.HashSet;
import java.util.Set;

public class OpenQuestionTransformer implements Transformer<ApiQuestion, OpenQuestion, QuestionTransformer.Args> {

    private final AnswerTransformer answerTransformer;
    private final TextBlockTransformer textBlockTransformer;

    public OpenQuestionTransformer(AnswerTransformer answerTransformer, TextBlockTransformer textBlockTransformer) {
        this.answerTransformer = answerTransformer;
        this.textBlockTransformer = textBlockTransformer;
    }

    @Override
    public OpenQuestion transform(ApiQuestion src, QuestionTransformer.Args args) throws TransformationException {
        Set<Answer> transformedAnswers = new HashSet<>();
        // Answers are collected into a HashSet, so answers that compare equal after conversion are
        // kept once; an empty answers map gives an empty set.
        for (ApiAnswer apiAnswer : src.answers.values()) {
            transformedAnswers.add(answerTransformer.transform(apiAnswer, null));
        }

        Maybe picture = Maybe.ofNullable(src.picture);

        // A null shuffleInQuest counts as false.
        return new OpenQuestion(new Question.Key(src.number, args.getLessonKey()),
                TransformationUtil.transformAll(TransformationUtil.sortTextBlocks(src.textBlocks), null, textBlockTransformer),
                picture, Maybe.ofNullable(src.audioUrl), Maybe.ofNullable(src.videoUrl),
                src.maxStars, Maybe.ofNullable(src.shuffleInQuest).orElse(false),
                transformedAnswers
        );
    }
}
