/*
 * Converts one ApiBlock into a Block entity keyed by the block number. A blank block becomes a
 * key-only Block with no text, so a gap carries no content of its own. Every other block gets its
 * text blocks passed through TransformationUtil.sortTextBlocks and each converted by the injected
 * TextBlockTransformer.
 */
package at.lanrotix.app.service.external.api.transformer.question;

import at.lanrotix.app.entity.question.Block;
import at.lanrotix.app.service.external.api.entity.ApiBlock;
import at.lanrotix.app.service.external.api.transformer.TransformationUtil;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.List;

public class BlockTransformer implements Transformer<ApiBlock, Block, Void> {
    private final TextBlockTransformer textBlockTransformer;

    public BlockTransformer(TextBlockTransformer textBlockTransformer) {
        this.textBlockTransformer = textBlockTransformer;
    }

    @Override
    public Block transform(ApiBlock src, Void args) throws TransformationException {
        if(src.isBlank()){
            return new Block(new Block.Key(src.number));
        }else{
            List sortedTextBlocks = TransformationUtil.sortTextBlocks(src.textBlocks);
            List transformed = TransformationUtil.transformAll(sortedTextBlocks, null, textBlockTransformer);
            return new Block(new Block.Key(src.number),transformed);
        }
    }
}
