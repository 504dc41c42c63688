/*
 * Turns an ApiTextBlock into a TextBlock, either SVG markup decoded from the Base64 picture field
 * as UTF-8 or the block's plain text.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.service.external.api.entity.ApiTextBlock;
import at.lanrotix.app.util.Base64;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import org.apache.commons.io.Charsets;

public class TextBlockTransformer implements Transformer<ApiTextBlock, TextBlock, Void> {
    @Override
    public TextBlock transform(ApiTextBlock input, Void arg) throws TransformationException {
        // Only one of the two fields is read: the picture field for SVG blocks and the text field
        // for all others.
        if(input.isSVG()) {
            return TextBlock.fromSvg(new String(Base64.decode(input.picture), Charsets.UTF_8));
        } else {
            return TextBlock.fromText(input.text);
        }
    }
}
