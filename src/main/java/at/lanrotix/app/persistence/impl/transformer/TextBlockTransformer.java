/*
 * Converts a stored text block into a domain one, using the row's type string to decide whether
 * its text or its SVG column is read.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.persistence.impl.greendao.TextBlock;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.transformer.Transformer;

public class TextBlockTransformer implements Transformer<TextBlock, at.lanrotix.app.entity.TextBlock, Void> {
    public static final String BLOCK_TYPE_TEXT = "text";
    public static final String BLOCK_TYPE_SVG = "svg";

    @Override
    public at.lanrotix.app.entity.TextBlock transform(TextBlock persistedTextBlock, Void unused) {
        at.lanrotix.app.entity.TextBlock textBlock;

        // Only the column matching the type is read, e.g. "svg" uses getSvg and ignores the text;
        // an unknown type throws UnexpectedDataException and a null type throws
        // NullPointerException.
        switch (persistedTextBlock.getType()) {
            case BLOCK_TYPE_TEXT:
                textBlock = at.lanrotix.app.entity.TextBlock.fromText(persistedTextBlock.getText());
                break;
            case BLOCK_TYPE_SVG:
                textBlock = at.lanrotix.app.entity.TextBlock.fromSvg(persistedTextBlock.getSvg());
                break;
            default:
                throw new UnexpectedDataException("Unknown block type: " + persistedTextBlock.getType());
        }

        return textBlock;
    }
}
