package at.lanrotix.app.persistence.impl;

import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.lesson.LessonClassStatus;
import at.lanrotix.app.persistence.LessonClassStatusDAO;
import at.lanrotix.app.persistence.impl.greendao.Category;
import at.lanrotix.app.persistence.impl.greendao.CategoryDao;
import at.lanrotix.app.persistence.impl.greendao.Course;
import at.lanrotix.app.persistence.impl.greendao.CourseDao;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.LessonDao;
import at.lanrotix.app.persistence.impl.greendao.LessonStatus;
import at.lanrotix.app.persistence.impl.greendao.LessonStatusDao;
import at.lanrotix.app.persistence.impl.transformer.LessonStatusTransformer;
import at.lanrotix.app.util.data.Maybe;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;
import org.joda.time.base.AbstractInstant;

public class LessonClassStatusDAOImpl extends DAOImpl<LessonClassStatus,LessonStatus> implements LessonClassStatusDAO {

    private final LessonStatusTransformer transformer = new LessonStatusTransformer();

    public LessonClassStatusDAOImpl(DaoSession session) {
        super(session);
    }

    @Override
    public Maybe<LessonClassStatus> findByParent(Lesson parentEntity) {
        // Looks up by the lesson's local id.
        return findByParentId(parentEntity.getId());
    }

    @Override
    public Maybe<LessonClassStatus> findByParentId(long id) {
        // Treats the status as one row per lesson: greenDAO's unique() returns null for no match,
        // which Maybe turns into empty, and throws when more than one row matches.
        return Maybe.ofNullable(getGreenDAO().queryBuilder().where(LessonStatusDao.Properties.LessonId.eq(id)).unique()).map(this::toDomain);
    }

    @Override
    protected AbstractDao<LessonStatus, Long> getGreenDAO() {
        return getSession().getLessonStatusDao();
    }

    @Override
    protected LessonClassStatus toDomain(LessonStatus dbEntity) {
        // Keeps null input as null so callers can map the result of a lookup that found nothing.
        if (dbEntity == null) {
            return null;
        }
        // Keys are built from the course downwards, since each key embeds its parent's key.
        final at.lanrotix.app.persistence.impl.greendao.Lesson parentLesson = dbEntity.getLesson();
        final Category parentCategory = parentLesson.getCategory();
        final Course parentCourse = parentCategory.getCourse();
        final at.lanrotix.app.entity.course.Course.Key courseKey = new at.lanrotix.app.entity.course.Course.Key(parentCourse.getId(), parentCourse.getRemoteId());
        final at.lanrotix.app.entity.category.Category.Key categoryKey =
                new at.lanrotix.app.entity.category.Category.Key(parentCategory.getId(), parentCategory.getRemoteId(), courseKey);
        final Lesson.Key lessonKey =
                new Lesson.Key(parentLesson.getId(), parentLesson.getRemoteId(), categoryKey);
        return transformer.transform(dbEntity,lessonKey);
    }

    @Override
    protected LessonStatus toPersistence(LessonClassStatus domainEntity) {
        // An absent deadline is stored as a NULL column.
        final Date deadline = domainEntity.getDeadline().map(AbstractInstant::toDate).orNull();
        // The constructor takes id, deadline, lesson id and locked flag, in that order.
        return new LessonStatus(domainEntity.getId(),deadline,domainEntity.getLessonKey().getId(),domainEntity.isLocked());
    }

    @Override
    protected void cascadeDelete(LessonStatus dbEntity) {
        cascadeDelete(dbEntity.getId());
    }

    @Override
    protected void cascadeDelete(long id) {

    }

    @Override
    public List<LessonClassStatus> findBy(Long courseId, Long categoryId, Long lessonId) {
        // Joins status to lesson, lesson to category and category to course; a null id skips the
        // filter at that level. For example, findBy(null, 7L, null) returns the statuses of every
        // lesson in category 7.
        final QueryBuilder<LessonStatus> qb = getGreenDAO().queryBuilder();
        final Join joinStatusToLesson = qb.join(LessonStatusDao.Properties.LessonId, at.lanrotix.app.persistence.impl.greendao.Lesson.class, LessonDao.Properties.Id);
        if (lessonId != null){
            joinStatusToLesson.where(LessonDao.Properties.Id.eq(lessonId));
        }
        final Join joinLessonToCategory = qb.join(joinStatusToLesson, LessonDao.Properties.CategoryId, Category.class, CategoryDao.Properties.Id);
        if (categoryId != null) {
            joinLessonToCategory.where(CategoryDao.Properties.Id.eq(categoryId));
        }
        final Join joinCategoryToCourse = qb.join(joinLessonToCategory, CategoryDao.Properties.CourseId, Course.class, CourseDao.Properties.Id);
        if (courseId != null) {
            joinCategoryToCourse.where(CourseDao.Properties.Id.eq(courseId));
        }
        return toDomain(qb.list());
    }
}
