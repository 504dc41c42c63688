/*
 * Wraps a Question with a local key, and remoteId is read from that key. The key pairs a nullable
 * local id with the remote id and the owning lesson's key, and @Parcelize makes it Parcelable.
 */
package at.lanrotix.app.entity.question

import android.os.Parcelable
import at.lanrotix.app.entity.LocalRemoteEntity
import at.lanrotix.app.entity.lesson.Lesson
import kotlinx.parcelize.Parcelize

open class LocalQuestion<QUESTION: Question>(
    key: Key,
    val question: QUESTION
) : LocalRemoteEntity<LocalQuestion.Key, Long>(key) {
    override var key: Key = key

    override val remoteId: Long
        get() = key.remoteId

    @Parcelize
    open class Key(
        override var id: Long?,
        override var remoteId: Long,
        val lessonKey: Lesson.Key
    ) : LocalRemoteEntity.Key<Long>(id, remoteId), Parcelable
}
