package at.lanrotix.app.util.transformer;

/**
 * Thrown when data can't be turned into the wanted form.
 */
public class TransformationException extends RuntimeException {
    public TransformationException(String message) {
        super(message);
    }
}
