/*
 * Converts one ApiAnswer into an Answer entity. The key is the API answer number, and the content
 * is the answer's text blocks, first passed through TransformationUtil.sortTextBlocks and then
 * each converted by the injected TextBlockTransformer.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.question.Answer;
import at.lanrotix.app.service.external.api.entity.ApiAnswer;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.List;

public class AnswerTransformer implements Transformer<ApiAnswer, Answer, Void> {
    private final TextBlockTransformer textBlockTransformer;

    public AnswerTransformer(TextBlockTransformer textBlockTransformer) {
        this.textBlockTransformer = textBlockTransformer;
    }

    /**
     * The Void argument is ignored, and transformAll is likewise called with null args; a
     * TransformationException from any text block ends the whole conversion.
     */
    @Override
    public Answer transform(ApiAnswer src, Void args) throws TransformationException {
        List sortedTextBlocks = TransformationUtil.sortTextBlocks(src.textBlocks);
        List transformed = TransformationUtil.transformAll(sortedTextBlocks, null, textBlockTransformer);
        return new Answer(new Answer.Key(src.number), transformed);
    }
}
