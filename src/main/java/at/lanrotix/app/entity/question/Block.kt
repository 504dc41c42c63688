/*
 * Models one piece of a cloze. A block is either a blank, built with only a key, or a text block
 * built with key and text. Emptiness is read from the text, while a separate type field records
 * the kind. The nested key parcels as one long.
 */
package at.lanrotix.app.entity.question

import android.os.Parcel
import android.os.Parcelable
import at.lanrotix.app.entity.BaseRemoteEntity
import at.lanrotix.app.entity.TextBlock
import at.lanrotix.app.util.data.Objects

class Block(override val key: Block.Key) : BaseRemoteEntity<Block.Key, Long>() {

    var text: List<TextBlock>? = null
        private set

    /**
     * Only the constructors keep type and text in step, but this property is publicly writable.
     * After a change, isBlank and isText still follow the text and not the type.
     */
    var type: BlockType = BlockType.BLANK

    override val remoteId: Long
        get() = key.remoteId

    /**
     * Builds a text block. A null text throws IllegalArgumentException through require. Type is
     * set to TEXT after the primary constructor has left it as BLANK.
     */
    constructor(key: Block.Key, text: List<TextBlock>?) : this(key) {
        require(text != null) { "text must not be null" }
        this.text = text
        this.type = BlockType.TEXT
    }

    val isBlank: Boolean
        get() = text == null

    val isText: Boolean
        get() = text != null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false

        val block = o as Block

        // Two blocks with the same key but different kinds compare unequal.
        return Objects.equal(text, block.text) && type == block.type
    }

    override fun hashCode(): Int {
        return Objects.hashCode(super.hashCode(), text, type)
    }

    override fun toString(): String {
        return "Block{" +
                "text=" + text +
                ", blockType=" + type +
                "} " + super.toString()
    }

    enum class BlockType {
        BLANK, TEXT
    }

    class Key : BaseRemoteEntity.Key<Long> {

        /**
         * The key keeps its own remoteId backing field and assigns it after the super constructor
         * runs. writeToParcel reads this field.
         */
        override var remoteId: Long = 0

        constructor(remoteId: Long) : super(remoteId) {
            this.remoteId = remoteId
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeLong(remoteId)
        }

        class Creator : Parcelable.Creator<Block.Key> {
            override fun createFromParcel(`in`: Parcel): Block.Key {
                return Key(`in`.readLong())
            }

            override fun newArray(size: Int): Array<Block.Key?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Block.Key> = Creator()
        }
    }
}
