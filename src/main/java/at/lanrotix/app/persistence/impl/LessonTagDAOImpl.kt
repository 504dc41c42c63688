package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.category.Category
import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.lesson.Lesson
import at.lanrotix.app.entity.lesson.LessonTag
import at.lanrotix.app.persistence.LessonTagDAO
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.greendao.LessonTagDao
import org.greenrobot.greendao.AbstractDao
import at.lanrotix.app.persistence.impl.greendao.LessonTag as GreenLessonTag

class LessonTagDAOImpl(daoSession: DaoSession) : DAOImpl<LessonTag, GreenLessonTag>(daoSession), LessonTagDAO {

    /**
     * Matches rows whose LessonId column equals parentId, then converts the whole list in one
     * call.
     */
    override fun findByParentId(parentId: Long): List<LessonTag> =
        toDomain(
            greenDAO.queryBuilder()
                .where(LessonTagDao.Properties.LessonId.eq(parentId))
                .list()
        )

    /**
     * parent.id must be set, because a null id throws NullPointerException before any query runs.
     */
    override fun findByParent(parent: Lesson): List<LessonTag> =
        findByParentId(parent.id!!)

    override fun cascadeDelete(id: Long) {
    }

    override fun cascadeDelete(entity: GreenLessonTag) =
        cascadeDelete(entity.id!!)

    override fun getGreenDAO(): AbstractDao<GreenLessonTag, Long> =
        session.lessonTagDao

    override fun toDomain(persisted: GreenLessonTag?): LessonTag? =
        persisted?.run {
            LessonTag(
                key = LessonTag.Key(id = id),
                rawType = type,
                lessonKey = lesson.run {
                    // Each nested run switches the receiver, so id and remoteId here read the
                    // lesson, then the category, then the course.
                    Lesson.Key(id = id, remoteId = remoteId,
                        categoryKey = category.run {
                            Category.Key(id = id, remoteId = remoteId,
                                courseKey = course.run {
                                    Course.Key(id = id, remoteId = remoteId)
                                })
                        })
                }
            )
        }

    /**
     * Only the lesson's local id is kept, not its remoteId or parent keys, and a null lessonKey.id
     * throws.
     */
    override fun toPersistence(entity: LessonTag) = GreenLessonTag(
        entity.id,
        entity.rawType,
        entity.lessonKey.id!!
    )
}
