/*
 * Turns a stored block row into a domain block, choosing the constructor by the row's type string
 * and attaching the caller's text blocks only to text-type blocks.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.entity.TextBlock;
import at.lanrotix.app.persistence.impl.greendao.Block;
import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.transformer.Transformer;

import java.util.List;

public class BlockTransformer implements Transformer<Block, at.lanrotix.app.entity.question.Block, List<TextBlock>> {

    public static final String BLOCK_TYPE_TEXT = "text";
    public static final String BLOCK_TYPE_BLANK = "blank";

    @Override
    public at.lanrotix.app.entity.question.Block transform(Block block, List<TextBlock> textBlocks) {
        at.lanrotix.app.entity.question.Block.Key key = new at.lanrotix.app.entity.question.Block.Key(block.getRemoteId());
        at.lanrotix.app.entity.question.Block domainBlock;

        // A type other than the two constants throws UnexpectedDataException, and a null type
        // makes the string switch throw NullPointerException.
        switch (block.getType()) {
            case BLOCK_TYPE_TEXT:
                domainBlock = new at.lanrotix.app.entity.question.Block(key, textBlocks);
                break;
            case BLOCK_TYPE_BLANK:
                // Blank blocks get only the key; the supplied text block list is ignored here.
                domainBlock = new at.lanrotix.app.entity.question.Block(key);
                break;
            default:
                throw new UnexpectedDataException("Unknown block type for pairing question: " + block.getType());
        }
        return domainBlock;
    }
}
