package at.lanrotix.app.persistence.impl;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.persistence.CategoryDAO;
import at.lanrotix.app.persistence.CourseDAO;
import at.lanrotix.app.persistence.impl.greendao.CategoryDao;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.transformer.CategoryTransformer;
import at.lanrotix.app.util.data.Maybe;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;

public class CategoryDAOImpl extends DAOImpl<Category, at.lanrotix.app.persistence.impl.greendao.Category> implements CategoryDAO {

    private final CategoryTransformer transformer = new CategoryTransformer();

    private final CourseDAO courseDAO;
    private final DeletionHelper deletionHelper;

    public CategoryDAOImpl(DaoSession session, CourseDAO courseDAO, DeletionHelper deletionHelper) {
        super(session);
        this.courseDAO = courseDAO;
        this.deletionHelper = deletionHelper;
    }

    @Override
    public List<Category> findByParent(Course course) {
        // Matches on the course's local row id, not its remote id.
        return findByParentId(course.getId());
    }

    @Override
    public List<Category> findByParentId(long id) {
        return toDomain(getGreenDAO().queryBuilder()
                .where(CategoryDao.Properties.CourseId.eq(id))
                .list());
    }

    @Override
    public Maybe<Category> findByParentAndRemoteId(long parentId, long remoteId) {
        // greenDAO's unique() returns null when no row matches, giving an empty Maybe, and throws
        // if several rows share this course id and remote id.
        return Maybe.ofNullable(getGreenDAO().queryBuilder()
                .where(CategoryDao.Properties.RemoteId.eq(remoteId),
                        CategoryDao.Properties.CourseId.eq(parentId))
                .unique())
                .map(this::toDomain);
    }

    @Override
    protected AbstractDao<at.lanrotix.app.persistence.impl.greendao.Category, Long> getGreenDAO() {
        return getSession().getCategoryDao();
    }

    @Override
    protected Category toDomain(at.lanrotix.app.persistence.impl.greendao.Category persistence) {
        // A null row maps to null, so the list overload inherited from DAOImpl passes nulls
        // through unchanged.
        if (persistence == null) {
            return null;
        }
        // The course comes from greenDAO's to-one relation on the row; the domain key needs both
        // the course's local id and its remote id.
        at.lanrotix.app.persistence.impl.greendao.Course persistedCourse = persistence.getCourse();
        Course.Key parentKey = new Course.Key(persistedCourse.getId(), persistedCourse.getRemoteId());
        return transformer.transform(persistence, parentKey);
    }

    @Override
    protected at.lanrotix.app.persistence.impl.greendao.Category toPersistence(Category entity) {
        // The course foreign key column is filled from the course key nested inside the category's
        // own key.
        return new at.lanrotix.app.persistence.impl.greendao.Category(entity.getId(),
                entity.getRemoteId(),
                entity.getTitle(),
                entity.getKey().getCourseKey().getId(),
                entity.getColor(),
                entity.getCongratsShown(),
                entity.getCollapsed());
    }

    @Override
    protected void cascadeDelete(long id) {
        deletionHelper.cascadeCategory(id);
    }

    @Override
    protected void cascadeDelete(at.lanrotix.app.persistence.impl.greendao.Category persistence) {
        // Both DAOImpl delete paths, single delete by id and deleteAll over loaded rows, end in
        // the same DeletionHelper cascade.
        cascadeDelete(persistence.getId());
    }

}
