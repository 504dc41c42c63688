/*
 * Converts an ApiQuestion into an MCQuestion holding every offered answer plus an MCResult with
 * the keys of the answers flagged correct. Answers go through AnswerTransformer and the question
 * text is sorted and converted by TextBlockTransformer. The question key joins the API number with
 * the lesson key from QuestionTransformer.Args.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.MCQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.external.api.entity.ApiAnswer;
import at.lanrotix.app.service.external.api.entity.ApiQuestion;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.HashSet;
import java.util.Set;

public class MCQuestionTransformer implements Transformer<ApiQuestion, MCQuestion, QuestionTransformer.Args> {

    private final AnswerTransformer answerTransformer;
    private final TextBlockTransformer textBlockTransformer;

    public MCQuestionTransformer(AnswerTransformer answerTransformer,
                                 TextBlockTransformer textBlockTransformer) {
        this.answerTransformer = answerTransformer;
        this.textBlockTransformer = textBlockTransformer;
    }

    @Override
    public MCQuestion transform(ApiQuestion src, QuestionTransformer.Args args) throws TransformationException {
        Set<Answer.Key> correctAnswers = new HashSet<>();
        Set<Answer> transformedAnswers = new HashSet<>();
        // Each answer is converted once and its key reused, so every result key names an answer in
        // transformedAnswers. For answers 1, 2 (correct) and 3 (correct), the result is keys 2 and
        // 3. Any number of correct answers is accepted, including none.
        for (ApiAnswer apiAnswer : src.answers.values()) {
            Answer answer = answerTransformer.transform(apiAnswer, null);
            transformedAnswers.add(answer);
            if (apiAnswer.correct) {
                correctAnswers.add(answer.getKey());
            }
        }

        Maybe picture = Maybe.ofNullable(src.picture);

        // A null shuffleInQuest counts as false, and missing picture, audio or video values become
        // empty Maybe values.
        return new MCQuestion(new Question.Key(src.number, args.getLessonKey()),
                TransformationUtil.transformAll(TransformationUtil.sortTextBlocks(src.textBlocks), null, textBlockTransformer),
                picture, Maybe.ofNullable(src.audioUrl), Maybe.ofNullable(src.videoUrl),
                src.maxStars, Maybe.ofNullable(src.shuffleInQuest).orElse(false),
                transformedAnswers, new MCQuestion.MCResult(correctAnswers)
        );
    }
}
