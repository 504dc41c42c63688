package at.lanrotix.app.persistence.impl

import at.lanrotix.app.entity.course.Course
import at.lanrotix.app.entity.course.CourseType
import at.lanrotix.app.persistence.CourseDAO
import at.lanrotix.app.persistence.impl.greendao.CourseDao
import at.lanrotix.app.persistence.impl.greendao.DaoSession
import at.lanrotix.app.persistence.impl.transformer.CourseTransformer
import org.greenrobot.greendao.AbstractDao
import at.lanrotix.app.persistence.impl.greendao.Course as CourseTO

class CourseDAOImpl(daoSession: DaoSession, private val deletionHelper: DeletionHelper) : DAOImpl<Course, CourseTO>(daoSession), CourseDAO {

    override fun findByRemoteId(remoteId: Long): Course? {
        return toDomain(
                greenDAO.queryBuilder().where(CourseDao.Properties.RemoteId.eq(remoteId)).unique()
        )
    }

    /**
     * Only LOCAL_DEMO is filtered out, using the same type mapping as toPersistence so the stored
     * and compared values agree.
     */
    override fun allSyncable(): List<Course> {
        return toDomain(
                greenDAO
                        .queryBuilder()
                        .where(CourseDao.Properties.Type.notEq(CourseTransformer.domainTypeToPersistence(CourseType.LOCAL_DEMO)))
                        .list())
    }

    override fun getGreenDAO(): AbstractDao<CourseTO, Long> {
        return session.courseDao
    }

    private val transformer = CourseTransformer()

    override fun toDomain(course: CourseTO?): Course? {
        return if (course != null) {
            transformer.transform(course, null)
        } else {
            null
        }
    }

    /**
     * Optional fields become nullable columns through orNull; fullCourseInfo fills two columns,
     * both null when it is absent. A missing ebookPlusAvailable is stored as false, so after
     * reloading it cannot be told apart from an explicit false.
     */
    override fun toPersistence(course: Course): CourseTO {
        return CourseTO(
                course.id,
                course.remoteId,
                course.title,
                course.publisher,
                course.description,
                course.picture.orNull(),
                course.selfAssessmentPicture.orNull(),
                course.version,
                CourseTransformer.domainTypeToPersistence(course.type),
                course.fullCourseInfo.map<Long> { it.classCourseId }.orNull(),
                course.fullCourseInfo.map<String> { it.productId }.orNull(),
                CourseTransformer.domainFontSizeToPersistence(course.fontSize),
                course.bookUrl.orNull(),
                course.productUrl.orNull(),
                course.className.orNull(),
                course.metaCourseData.courseId,
                course.metaCourseData.storeClassCourseId,
                course.metaCourseData.storeDemoClassCourseId,
                course.ebookPlusAvailable.orElse(false)
        )
    }

    override fun cascadeDelete(id: Long) {
        deletionHelper.cascadeCourse(id)
    }

    /**
     * Delegates to the id overload so both paths end in DeletionHelper.cascadeCourse.
     */
    override fun cascadeDelete(entity: CourseTO) {
        cascadeDelete(entity.id)
    }
}
