/*
 * Persists the per-course status record, holding the archived, class-active and unlimited-ticket
 * flags, through greenDAO. Each status row points at one course, and findByParentId looks it up by
 * that course's local id, expecting at most one match. Conversions to the domain type take the
 * course key from the linked course row, reading both its local and remote ids. Deletes use
 * DAOImpl's logic, with no dependent rows to cascade first.
 */
package at.lanrotix.app.persistence.impl;

import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.entity.course.CourseStatus;
import at.lanrotix.app.persistence.CourseStatusDAO;
import at.lanrotix.app.persistence.impl.greendao.CourseStatusDao;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.transformer.CourseStatusTransformer;
import at.lanrotix.app.util.data.Maybe;

import org.greenrobot.greendao.AbstractDao;

public class CourseStatusDAOImpl extends DAOImpl<CourseStatus, at.lanrotix.app.persistence.impl.greendao.CourseStatus> implements CourseStatusDAO {

    private final CourseStatusTransformer transformer = new CourseStatusTransformer();

    public CourseStatusDAOImpl(DaoSession session) {
        super(session);
    }

    @Override
    protected AbstractDao<at.lanrotix.app.persistence.impl.greendao.CourseStatus, Long> getGreenDAO() {
        return getSession().getCourseStatusDao();
    }

    @Override
    protected CourseStatus toDomain(at.lanrotix.app.persistence.impl.greendao.CourseStatus persistence) {
        // The course key is taken from the linked course row.
        return transformer.transform(persistence,
                new Course.Key(persistence.getCourse().getId(), persistence.getCourse().getRemoteId()));
    }

    @Override
    protected at.lanrotix.app.persistence.impl.greendao.CourseStatus toPersistence(CourseStatus entity) {
        // Argument order is id, archived flag, class-active flag, course id, unlimited-ticket
        // flag.
        return new at.lanrotix.app.persistence.impl.greendao.CourseStatus(entity.getId(),
                entity.isArchived(),
                entity.isClassActive(),
                entity.getCourseKey().getId(),
                entity.isHasUnlimitedTicket());
    }

    @Override
    protected void cascadeDelete(long id) {}

    @Override
    protected void cascadeDelete(at.lanrotix.app.persistence.impl.greendao.CourseStatus persistence) {
        cascadeDelete(persistence.getId());
    }

    @Override
    public Maybe<CourseStatus> findByParent(Course parent) {
        return findByParentId(parent.getId());
    }

    @Override
    public Maybe<CourseStatus> findByParentId(long id) {
        return Maybe.ofNullable(getGreenDAO().queryBuilder()
                .where(CourseStatusDao.Properties.CourseId.eq(id))
                .unique())
                .map(s -> transformer.transform(s, new Course.Key(s.getCourse().getId(), s.getCourse().getRemoteId())));
    }
}
