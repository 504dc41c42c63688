/*
 * Builds a domain answer from a stored answer row and its text blocks, keyed only by the row's
 * remote id.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.persistence.impl.greendao.Answer;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.List;

public class AnswerTransformer implements Transformer<Answer, at.lanrotix.app.entity.question.Answer, List<TextBlock>> {

    @Override
    public at.lanrotix.app.entity.question.Answer transform(Answer persistedAnswer, List<TextBlock> persistedTextBlocks) {
        at.lanrotix.app.entity.question.Answer.Key key = new at.lanrotix.app.entity.question.Answer.Key(persistedAnswer.getRemoteId());
        // The caller supplies the text blocks already loaded; they are passed on as given.
        return new at.lanrotix.app.entity.question.Answer(key, persistedTextBlocks);
    }
}
