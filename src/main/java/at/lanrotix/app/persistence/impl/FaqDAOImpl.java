/*
 * Serves read-only FAQ entries from a JSON file bundled as a raw Android resource, with no
 * database involved. Each call to all parses the whole file with Jackson into a map from id to
 * question and answer, then turns each entry into a Faq. findById calls all and scans for the id,
 * so every lookup rereads and parses the resource.
 */
package at.lanrotix.app.persistence.impl;

import android.content.Context;

import at.lanrotix.app.R;
import at.lanrotix.app.entity.Faq;
import at.lanrotix.app.persistence.FaqDAO;
import at.lanrotix.app.persistence.impl.transformer.FaqTransformer;
import at.lanrotix.app.util.data.Maybe;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.List;
import java.util.Map;

public class FaqDAOImpl implements FaqDAO {

    private final Context context;
    private final ObjectMapper objectMapper;
    private final FaqTransformer transformer;

    public FaqDAOImpl(Context context, ObjectMapper objectMapper) {
        this.context = context;
        this.objectMapper = objectMapper;
        this.transformer = new FaqTransformer();
    }

    @Override
    public Maybe<Faq> findById(long id) {
        // A missing id gives an empty Maybe.
        return Maybe.fromOptional(Stream.of(all())
                .filter(f -> id == f.getId())
                .findFirst());
    }

    @Override
    public List<Faq> all() {
        try {
            // JSON object keys are parsed as Long ids; the map key becomes the Faq id because
            // PersistedFaq itself carries none.
            return Stream.of(objectMapper.<Map<Long, PersistedFaq>>readValue(getStoredDataReader(), new TypeReference<Map<Long, PersistedFaq>>() {}).entrySet())
                    .map(entry -> transformer.transform(entry.getValue(), entry.getKey()))
                    .collect(Collectors.toList());
        } catch (IOException e) {
            // A read or parse failure surfaces as an unchecked exception rather than an empty
            // list.
            throw new RuntimeException(e);
        }
    }

    private Reader getStoredDataReader() {
        // A fresh stream is opened on every all() call; InputStreamReader decodes it with the
        // platform default charset.
        InputStream resourceAsStream = context.getResources().openRawResource(R.raw.faqs);
        return new InputStreamReader(resourceAsStream);
    }

    /**
     * Jackson binds the JSON fields question and answer to these public fields by name.
     */
    public static final class PersistedFaq {
        public String question;
        public String answer;
    }

}
