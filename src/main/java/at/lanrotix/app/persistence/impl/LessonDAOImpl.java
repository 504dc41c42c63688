package at.lanrotix.app.persistence.impl;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.persistence.CategoryDAO;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.impl.greendao.CategoryDao;
import at.lanrotix.app.persistence.impl.greendao.Course;
import at.lanrotix.app.persistence.impl.greendao.CourseDao;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.LessonDao;
import at.lanrotix.app.persistence.impl.transformer.LessonTransformer;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

public class LessonDAOImpl extends DAOImpl<Lesson, at.lanrotix.app.persistence.impl.greendao.Lesson> implements LessonDAO {

    private final LessonTransformer transformer = new LessonTransformer();
    /**
     * Supplies the full category, whose key already embeds the course key, when a lesson row is
     * mapped.
     */
    private final CategoryDAO categoryDAO;
    /**
     * Performs removal of rows that depend on a lesson.
     */
    private final DeletionHelper deletionHelper;

    public LessonDAOImpl(DaoSession session, CategoryDAO categoryDAO, DeletionHelper deletionHelper) {
        super(session);
        this.categoryDAO = categoryDAO;
        this.deletionHelper = deletionHelper;
    }

    @Override
    public List<Lesson> findByParent(Category parentEntity) {
        // Same query as findByParentId, taking the category's local id from the entity.
        final List<at.lanrotix.app.persistence.impl.greendao.Lesson> lessons = getGreenDAO().queryBuilder().where(LessonDao.Properties.CategoryId.eq(parentEntity.getId())).list();
        return toDomain(lessons);
    }

    @Override
    public List<Lesson> findByParentId(long id) {
        final List<at.lanrotix.app.persistence.impl.greendao.Lesson> lessons = getGreenDAO().queryBuilder().where(LessonDao.Properties.CategoryId.eq(id)).list();
        return toDomain(lessons);
    }

    @Override
    public Maybe<Lesson> findByParentAndRemoteId(long parentId, long id) {
        // Both conditions must hold, so the same remote id may repeat across categories; unique()
        // yields null for no match and throws if the pair matches more than one row.
        final at.lanrotix.app.persistence.impl.greendao.Lesson lesson = getGreenDAO().queryBuilder().where(LessonDao.Properties.RemoteId.eq(id),LessonDao.Properties.CategoryId.eq(parentId)).unique();
        return Maybe.ofNullable(lesson).map(this::toDomain);
    }

    @Override
    protected AbstractDao<at.lanrotix.app.persistence.impl.greendao.Lesson,Long>  getGreenDAO() {
        return getSession().getLessonDao();
    }

    @Override
    protected Lesson toDomain(at.lanrotix.app.persistence.impl.greendao.Lesson dbEntity) {
        // Null passes through so lookups that found nothing map to null, and
        // findByCourseAndChapterAndRemoteId relies on this before wrapping in Maybe.
        if (dbEntity == null) {
            return null;
        }
        // Calls get() without checking for presence, so the lesson's category must be loadable
        // through the category DAO.
        final Category category = categoryDAO.findById(dbEntity.getCategoryId()).get();
        return transformer.transform(dbEntity,new LessonTransformer.Args(category.getKey()));
    }

    @Override
    protected at.lanrotix.app.persistence.impl.greendao.Lesson toPersistence(Lesson domainEntity) {
        // Only the category's local id is persisted; the rest of the key comes back from the
        // category when the row is read.
        final long categoryId = domainEntity.getKey().getCategoryKey().getId();
        // An absent picture or book URL becomes a NULL column.
        return new at.lanrotix.app.persistence.impl.greendao.Lesson(
                domainEntity.getId(),
                domainEntity.getRemoteId(),
                domainEntity.getTitle(),
                categoryId,
                domainEntity.getMaximumNuts(),
                domainEntity.isPurchaseOnly(),
                domainEntity.getPicture().orNull(),
                domainEntity.getBookUrl().orNull()
        );
    }

    @Override
    protected void cascadeDelete(long id) {
        // Removal of dependent rows is delegated to the helper.
        deletionHelper.cascadeLesson(id);
    }
    @Override
    protected void cascadeDelete(at.lanrotix.app.persistence.impl.greendao.Lesson dbEntity) {
        // Funnels row-based deletes into the id overload so both use the same helper call.
        cascadeDelete(dbEntity.getId());
    }

    @Override
    public Maybe<Lesson> findByCourseAndChapterAndRemoteId(long courseRemoteId, long chapterRemoteId, long lessonRemoteId) {
        // The lesson's own remote id is filtered first, then the category join matches the
        // category's remote id against the chapter argument.
        final QueryBuilder<at.lanrotix.app.persistence.impl.greendao.Lesson> qb = getSession().getLessonDao().queryBuilder().where(LessonDao.Properties.RemoteId.eq(lessonRemoteId));
        final Join joinLessonToCategory = qb.join(LessonDao.Properties.CategoryId, at.lanrotix.app.persistence.impl.greendao.Category.class, CategoryDao.Properties.Id).where(CategoryDao.Properties.RemoteId.eq(chapterRemoteId));
        // The course join adds a condition on the course's Id column using the first argument.
        qb.join(joinLessonToCategory,CategoryDao.Properties.CourseId, Course.class,CourseDao.Properties.Id).where(CourseDao.Properties.Id.eq(courseRemoteId));
        return Maybe.ofNullable(toDomain(qb.unique()));
    }

    @Override
    public List<Lesson> findByCourseId(long courseId) {
        final QueryBuilder<at.lanrotix.app.persistence.impl.greendao.Lesson> qb = getSession().getLessonDao().queryBuilder();
        // Lessons have no direct course column, so the course is reached through the lesson's
        // category.
        final Join joinLessonToCategory = qb.join(LessonDao.Properties.CategoryId, at.lanrotix.app.persistence.impl.greendao.Category.class, CategoryDao.Properties.Id);
        qb.join(joinLessonToCategory,CategoryDao.Properties.CourseId, Course.class, CourseDao.Properties.Id).where(CourseDao.Properties.Id.eq(courseId));
        return toDomain(qb.list());
    }
}
