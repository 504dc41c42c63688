/*
 * Converts an ApiQuestion into a DecisionQuestion holding the question text, picture, audio and
 * video fields, star count, shuffle flag and a single boolean. The individual answers are not
 * kept; the loop only reads them to find that boolean. The question text is sorted and converted
 * through TextBlockTransformer.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.question.DecisionQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.external.api.entity.ApiAnswer;
import at.lanrotix.app.service.external.api.entity.ApiQuestion;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

public class DecisionQuestionTransformer implements Transformer<ApiQuestion, DecisionQuestion, QuestionTransformer.Args> {

    private final TextBlockTransformer textBlockTransformer;

    public DecisionQuestionTransformer(TextBlockTransformer textBlockTransformer) {
        this.textBlockTransformer = textBlockTransformer;
    }

    @Override
    public DecisionQuestion transform(ApiQuestion src, QuestionTransformer.Args args) throws TransformationException {

        //API Question has no true/false indicator; the result is the correct flag of the "Yes" answer, false if there is none.
        boolean answer = false;
        for (ApiAnswer apiAnswer : src.answers.values()) {
            // The match is exact and case-sensitive, so "yes" or "Yes " is not found. When several
            // answers read "Yes", the first one yielded by values() decides. Example: Yes with
            // correct false and No with correct true gives false.
            if (apiAnswer.text.equals("Yes")) {
                answer = apiAnswer.correct;
                break;
            }
        }

        Maybe picture = Maybe.ofNullable(src.picture);

        // A null shuffleInQuest counts as false.
        return new DecisionQuestion(
                new Question.Key(src.number, args.getLessonKey()),
                TransformationUtil.transformAll(TransformationUtil.sortTextBlocks(src.textBlocks), null, textBlockTransformer),
                picture, Maybe.ofNullable(src.audioUrl), Maybe.ofNullable(src.videoUrl),
                src.maxStars, Maybe.ofNullable(src.shuffleInQuest).orElse(false),
                answer
        );
    }
}
