/*
 * Builds a domain FAQ entry from a persisted question and answer, taking its position from the
 * caller rather than from the stored data.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.entity.Faq;
import at.lanrotix.app.persistence.impl.FaqDAOImpl;
import at.lanrotix.app.util.transformer.Transformer;

public class FaqTransformer implements Transformer<FaqDAOImpl.PersistedFaq, Faq, Long> {
    @Override
    public Faq transform(FaqDAOImpl.PersistedFaq persistedFaq, Long position) {
        return new Faq(position, persistedFaq.question, persistedFaq.answer);
    }
}
