package at.lanrotix.app.persistence.impl;

import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.lesson.LessonAttempt;
import at.lanrotix.app.persistence.LessonAttemptDAO;
import at.lanrotix.app.persistence.impl.greendao.Category;
import at.lanrotix.app.persistence.impl.greendao.CategoryDao;
import at.lanrotix.app.persistence.impl.greendao.Course;
import at.lanrotix.app.persistence.impl.greendao.CourseDao;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.LessonAttemptDao;
import at.lanrotix.app.persistence.impl.greendao.LessonDao;
import at.lanrotix.app.persistence.impl.transformer.LessonAttemptTransformer;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;
import org.joda.time.base.AbstractInstant;

public class LessonAttemptDAOImpl extends DAOImpl<LessonAttempt, at.lanrotix.app.persistence.impl.greendao.LessonAttempt> implements LessonAttemptDAO {

    private final LessonAttemptTransformer transformer = new LessonAttemptTransformer();

    /**
     * Removes the rows that depend on an attempt; the lesson DAO deletes through a helper of the
     * same type.
     */
    private final DeletionHelper deletionHelper;

    public LessonAttemptDAOImpl(DaoSession session, DeletionHelper deletionHelper) {
        super(session);
        this.deletionHelper = deletionHelper;
    }

    @Override
    public List<LessonAttempt> findByParent(Lesson parentEntity) {
        // Filters by the lesson's local id, not its remote id.
        return findByParentId(parentEntity.getId());
    }

    @Override
    public List<LessonAttempt> findByParentId(long id) {
        // Matches on the LessonId foreign key, so the result is every attempt of that one lesson,
        // or an empty list when it has none.
        final List<at.lanrotix.app.persistence.impl.greendao.LessonAttempt> attempts = getGreenDAO().queryBuilder().where(LessonAttemptDao.Properties.LessonId.eq(id)).list();
        return toDomain(attempts);
    }

    @Override
    public List<LessonAttempt> allSynced() {
        final QueryBuilder<at.lanrotix.app.persistence.impl.greendao.LessonAttempt> queryBuilder = getGreenDAO().queryBuilder();
        final WhereCondition isTrue = LessonAttemptDao.Properties.Synced.eq(true);
        return toDomain(queryBuilder.where(isTrue).list());
    }

    @Override
    public List<LessonAttempt> allUnsynced() {
        final QueryBuilder<at.lanrotix.app.persistence.impl.greendao.LessonAttempt> queryBuilder = getGreenDAO().queryBuilder();
        // greenDAO renders notEq as SQL "<>", and under SQL comparison a NULL Synced value
        // satisfies neither this condition nor the eq(true) in allSynced.
        final WhereCondition isNotTrue = LessonAttemptDao.Properties.Synced.notEq(true);
        return toDomain(queryBuilder.where(isNotTrue).list());
    }

    @Override
    public List<LessonAttempt> allByUser(Maybe<String> userMail) {
        final QueryBuilder<at.lanrotix.app.persistence.impl.greendao.LessonAttempt> queryBuilder = getGreenDAO().queryBuilder();
        // Matches rows whose UserMail equals the given mail exactly, or rows with a NULL UserMail
        // when no mail is given.
        final WhereCondition forUser = userMail.isPresent()
                ? LessonAttemptDao.Properties.UserMail.eq(userMail.get())
                : LessonAttemptDao.Properties.UserMail.isNull();
        return toDomain(queryBuilder.where(forUser).list());
    }

    @Override
    public List<LessonAttempt> allNotByUser(Maybe<String> userMail) {
        // With no mail given, "not by user" means every attempt that has some mail set.
        if (!userMail.isPresent()) {
            final QueryBuilder<at.lanrotix.app.persistence.impl.greendao.LessonAttempt> queryBuilder = getGreenDAO().queryBuilder();
            final WhereCondition notNull = LessonAttemptDao.Properties.UserMail.isNotNull();
            return toDomain(queryBuilder.where(notNull).list());
        }
        final String mail = userMail.get();
        final QueryBuilder<at.lanrotix.app.persistence.impl.greendao.LessonAttempt> queryBuilder = getGreenDAO().queryBuilder();
        // SQL "<>" is not satisfied by NULL, so attempts with no UserMail are left out here as
        // well as those for the given mail.
        final WhereCondition notForUser = LessonAttemptDao.Properties.UserMail.notEq(mail);
        return toDomain(queryBuilder.where(notForUser).list());
    }

    @Override
    public List<LessonAttempt> findBy(Long courseId, Long categoryId, Long lessonId) {
        // Each join links one level of the tree and carries the filter for that level; a null id
        // leaves its level unfiltered. For example, findBy(3L, null, null) returns the attempts of
        // every lesson in any category of course 3.
        final QueryBuilder<at.lanrotix.app.persistence.impl.greendao.LessonAttempt> qb = getGreenDAO().queryBuilder();
        final Join joinAttemptToLesson = qb.join(LessonAttemptDao.Properties.LessonId, at.lanrotix.app.persistence.impl.greendao.Lesson.class, LessonDao.Properties.Id);
        if (lessonId != null) {
            joinAttemptToLesson.where(LessonDao.Properties.Id.eq(lessonId));
        }
        // Chains onto the lesson join so the category is the one the joined lesson points at, not
        // an arbitrary category.
        final Join joinLessonToCategory = qb.join(joinAttemptToLesson, LessonDao.Properties.CategoryId, at.lanrotix.app.persistence.impl.greendao.Category.class, CategoryDao.Properties.Id);
        if (categoryId != null) {
            joinLessonToCategory.where(CategoryDao.Properties.Id.eq(categoryId));
        }
        final Join joinCategoryToCourse = qb.join(joinLessonToCategory, CategoryDao.Properties.CourseId, Course.class, CourseDao.Properties.Id);
        if (courseId != null) {
            joinCategoryToCourse.where(CourseDao.Properties.Id.eq(courseId));
        }
        return toDomain(qb.list());
    }

    @Override
    public long count() {
        // Counts every attempt row, with no filter on user or sync state.
        return getGreenDAO().queryBuilder().count();
    }

    @Override
    protected AbstractDao<at.lanrotix.app.persistence.impl.greendao.LessonAttempt, Long>  getGreenDAO() {
        return getSession().getLessonAttemptDao();
    }

    @Override
    protected LessonAttempt toDomain(at.lanrotix.app.persistence.impl.greendao.LessonAttempt dbEntity) {
        // Lets callers pass the result of a lookup that found nothing.
        if (dbEntity == null) {
            return null;
        }

        // The relation getters resolve the parents from the session; the keys are then built from
        // the course down, because each key embeds the key of its parent.
        final at.lanrotix.app.persistence.impl.greendao.Lesson parentLesson = dbEntity.getLesson();
        final Category parentCategory = parentLesson.getCategory();
        final Course parentCourse = parentCategory.getCourse();
        final at.lanrotix.app.entity.course.Course.Key courseKey = new at.lanrotix.app.entity.course.Course.Key(parentCourse.getId(), parentCourse.getRemoteId());
        final at.lanrotix.app.entity.category.Category.Key categoryKey =
                new at.lanrotix.app.entity.category.Category.Key(parentCategory.getId(), parentCategory.getRemoteId(), courseKey);
        final Lesson.Key lessonKey =
                new Lesson.Key(parentLesson.getId(), parentLesson.getRemoteId(), categoryKey);
        return transformer.transform(dbEntity, lessonKey);
    }

    @Override
    protected at.lanrotix.app.persistence.impl.greendao.LessonAttempt toPersistence(LessonAttempt domainEntity) {
        // Flattens the key to the lesson's local id and stores the state as its enum name. An
        // absent user tag or last-notified time becomes a NULL column, and Joda instants are
        // turned into java.util.Date.
        return new at.lanrotix.app.persistence.impl.greendao.LessonAttempt(
                domainEntity.getId(),
                domainEntity.getKey().getLessonKey().getId(),
                domainEntity.getTimestamp().toDate(),
                domainEntity.isSynced(),
                domainEntity.getState().name(),
                domainEntity.getUserTag().orNull(),
                domainEntity.getLastTimeNotified().map(AbstractInstant::toDate).orNull()
        );
    }

    @Override
    protected void cascadeDelete(long id) {
        // Dependent-row removal is left entirely to the helper.
        deletionHelper.cascadeLessonAttempt(id);
    }

    @Override
    protected void cascadeDelete(at.lanrotix.app.persistence.impl.greendao.LessonAttempt dbEntity) {
        // Reduces the row overload to the id overload so both deletion paths run the same helper
        // call.
        cascadeDelete(dbEntity.getId());
    }

}
