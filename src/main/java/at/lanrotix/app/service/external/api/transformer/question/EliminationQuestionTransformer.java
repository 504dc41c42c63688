/*
 * Converts an ApiQuestion into an EliminationQuestion. Every API answer becomes an Answer through
 * AnswerTransformer, and the keys of those flagged correct form the EliminationResult. The
 * question text is sorted and converted by TextBlockTransformer, and the lesson part of the key
 * comes from QuestionTransformer.Args.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.entity.question.EliminationQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.external.api.entity.ApiAnswer;
import at.lanrotix.app.service.external.api.entity.ApiQuestion;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.HashSet;
import java.util.Set;

public class EliminationQuestionTransformer implements Transformer<ApiQuestion, EliminationQuestion, QuestionTransformer.Args> {

    private final AnswerTransformer answerTransformer;
    private final TextBlockTransformer textBlockTransformer;

    public EliminationQuestionTransformer(AnswerTransformer answerTransformer,
                                          TextBlockTransformer textBlockTransformer) {
        this.answerTransformer = answerTransformer;
        this.textBlockTransformer = textBlockTransformer;
    }

    @Override
    public EliminationQuestion transform(ApiQuestion src, QuestionTransformer.Args args) throws TransformationException {
        Question.Key key = new Question.Key(src.number, args.getLessonKey());
        Set<Answer.Key> correctAnswers = new HashSet<>();
        Set<Answer> transformedAnswers = new HashSet<>();
        // One pass fills both sets, so each result key comes from an answer added to
        // transformedAnswers. For answers 1 (correct), 2 and 3 (correct), the question holds all
        // three and the result holds keys 1 and 3. No count is enforced, so with none flagged
        // correct the result set is empty.
        for (ApiAnswer apiAnswer : src.answers.values()) {
            Answer answer = answerTransformer.transform(apiAnswer, null);
            transformedAnswers.add(answer);
            if (apiAnswer.correct) {
                correctAnswers.add(answer.getKey());
            }
        }

        Maybe picture = Maybe.ofNullable(src.picture);

        // A null shuffleInQuest counts as false, and null picture, audio and video values become
        // empty Maybe values.
        return new EliminationQuestion(key,
                TransformationUtil.transformAll(TransformationUtil.sortTextBlocks(src.textBlocks), null, textBlockTransformer),
                picture, Maybe.ofNullable(src.audioUrl), Maybe.ofNullable(src.videoUrl),
                src.maxStars, Maybe.ofNullable(src.shuffleInQuest).orElse(false),
                transformedAnswers, new EliminationQuestion.EliminationResult(correctAnswers)
        );
    }
}
