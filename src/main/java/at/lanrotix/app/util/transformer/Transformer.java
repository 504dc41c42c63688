package at.lanrotix.app.util.transformer;

/**
 * Turns a FROM into a TO, with an argument of type ARG that the transformation needs.
 */
public interface Transformer<FROM, TO, ARG> {
    TO transform(FROM from, ARG arg) throws TransformationException;
}
