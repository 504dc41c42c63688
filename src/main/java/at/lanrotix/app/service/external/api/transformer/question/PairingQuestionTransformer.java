/*
 * Builds a PairingQuestion by first running the whole input through ClozeQuestionTransformer and
 * then reusing that result's cloze blocks, answers and correct pairing. The media, the shuffle
 * flag and the text blocks are read again from the input rather than taken from the cloze result.
 * Any TransformationException from the cloze step propagates unchanged, so a pairing input has to
 * satisfy every check the cloze conversion makes.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.entity.question.ClozeQuestion;
import at.lanrotix.app.entity.question.PairingQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.service.external.api.entity.ApiQuestion;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.List;

public class PairingQuestionTransformer implements Transformer<ApiQuestion, PairingQuestion, QuestionTransformer.Args> {

    private final TextBlockTransformer textBlockTransformer;
    private final ClozeQuestionTransformer clozeQuestionTransformer;

    public PairingQuestionTransformer(ClozeQuestionTransformer clozeQuestionTransformer,
                                      TextBlockTransformer textBlockTransformer) {
        this.textBlockTransformer = textBlockTransformer;
        this.clozeQuestionTransformer = clozeQuestionTransformer;
    }
    
    @Override
    public PairingQuestion transform(ApiQuestion input, QuestionTransformer.Args arg) throws TransformationException {
        // The complete cloze question is built with the same Args; only three of its parts are
        // carried over below and the rest is discarded.
        ClozeQuestion cloze = clozeQuestionTransformer.transform(input, arg);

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

        // The key is rebuilt from input.number and the lesson key, in the same way the cloze
        // transformer receives them.
        return new PairingQuestion(
                new Question.Key(input.number, arg.getLessonKey()),
                textBlocks, picture, audio, video, input.maxStars,
                shuffleInQuest,
                cloze.getCloze(),
                cloze.getAnswers(),
                new PairingQuestion.PairingResult(cloze.getCorrectResult().getPairing())
        );
    }
}
