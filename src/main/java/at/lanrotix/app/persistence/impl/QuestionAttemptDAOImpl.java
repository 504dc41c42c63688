package at.lanrotix.app.persistence.impl;

import at.lanrotix.app.entity.lesson.LessonAttempt;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.entity.question.QuestionAttempt;
import at.lanrotix.app.persistence.QuestionAttemptDAO;
import at.lanrotix.app.persistence.impl.greendao.Category;
import at.lanrotix.app.persistence.impl.greendao.CategoryDao;
import at.lanrotix.app.persistence.impl.greendao.Course;
import at.lanrotix.app.persistence.impl.greendao.CourseDao;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.Lesson;
import at.lanrotix.app.persistence.impl.greendao.LessonAttemptDao;
import at.lanrotix.app.persistence.impl.greendao.LessonDao;
import at.lanrotix.app.persistence.impl.greendao.Question;
import at.lanrotix.app.persistence.impl.greendao.QuestionAttemptDao;
import at.lanrotix.app.persistence.impl.transformer.QuestionAttemptTransformer;
import at.lanrotix.app.util.data.Pair;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class QuestionAttemptDAOImpl extends DAOImpl<QuestionAttempt, at.lanrotix.app.persistence.impl.greendao.QuestionAttempt> implements QuestionAttemptDAO {

    private final QuestionAttemptTransformer transformer = new QuestionAttemptTransformer();

    public QuestionAttemptDAOImpl(DaoSession session) {
        super(session);
    }

    @Override
    public List<QuestionAttempt> findByParent(LessonAttempt parentEntity) {
        // Filters by the lesson attempt's local id.
        return findByParentId(parentEntity.getId());
    }

    @Override
    public List<QuestionAttempt> findByParentId(long id) {
        // Matches the LessonAttemptId foreign key, so the result is every question attempt
        // recorded within that lesson attempt.
        final List<at.lanrotix.app.persistence.impl.greendao.QuestionAttempt> attempts = getGreenDAO().queryBuilder().where(QuestionAttemptDao.Properties.LessonAttemptId.eq(id)).list();
        return toDomain(attempts);
    }

    @Override
    public List<QuestionAttempt> findByCourseId(long id) {
        // The path to the course runs through the lesson attempt, its lesson and that lesson's
        // category; only the last join carries a filter. For example, findByCourseId(5) returns
        // question attempts whose lesson attempt belongs to a lesson in a category of course 5.
        final QueryBuilder<at.lanrotix.app.persistence.impl.greendao.QuestionAttempt> queryBuilder = getGreenDAO().queryBuilder();
        final Join attemptToLessonAttempt = queryBuilder.join(QuestionAttemptDao.Properties.LessonAttemptId, at.lanrotix.app.persistence.impl.greendao.LessonAttempt.class, LessonAttemptDao.Properties.Id);
        final Join lessonAttemptToLesson = queryBuilder.join(attemptToLessonAttempt, LessonAttemptDao.Properties.LessonId, Lesson.class, LessonDao.Properties.Id);
        final Join lessonToCategory = queryBuilder.join(lessonAttemptToLesson, LessonDao.Properties.CategoryId, Category.class, CategoryDao.Properties.Id);
        queryBuilder.join(lessonToCategory, CategoryDao.Properties.CourseId, Course.class, CourseDao.Properties.Id).where(CourseDao.Properties.Id.eq(id));
        // Builds a reusable Query object and lists from it; the result is the same as listing the
        // builder directly.
        final Query<at.lanrotix.app.persistence.impl.greendao.QuestionAttempt> build = queryBuilder.build();
        return toDomain(build.list());
    }

    @Override
    protected AbstractDao<at.lanrotix.app.persistence.impl.greendao.QuestionAttempt, Long> getGreenDAO() {
        return getSession().getQuestionAttemptDao();
    }

    @Override
    protected QuestionAttempt toDomain(at.lanrotix.app.persistence.impl.greendao.QuestionAttempt dbEntity) {
        // A row whose question relation resolves to null maps to null, because every key below
        // needs the question's lesson.
        if (dbEntity == null || dbEntity.getQuestion() == null) {
            return null;
        }
        final Question question = dbEntity.getQuestion();
        // The lesson comes from the question, not from the lesson attempt, so both keys share that
        // one lesson key.
        final Lesson lesson = question.getLesson();
        final Category category = lesson.getCategory();
        final Course course = category.getCourse();
        final at.lanrotix.app.persistence.impl.greendao.LessonAttempt attempt = dbEntity.getLessonAttempt();
        final at.lanrotix.app.entity.course.Course.Key courseKey = new at.lanrotix.app.entity.course.Course.Key(course.getId(), course.getRemoteId());
        final at.lanrotix.app.entity.category.Category.Key categoryKey = new at.lanrotix.app.entity.category.Category.Key(category.getId(), category.getRemoteId(), courseKey);
        final at.lanrotix.app.entity.lesson.Lesson.Key lessonKey = new at.lanrotix.app.entity.lesson.Lesson.Key(lesson.getId(), lesson.getRemoteId(), categoryKey);
        final LocalQuestion.Key questionKey = new LocalQuestion.Key(question.getId(), question.getRemoteId(), lessonKey);
        // A missing lesson attempt still yields a key, with a null id but the question's lesson
        // key.
        final LessonAttempt.Key attemptKey = new LessonAttempt.Key(attempt != null ? attempt.getId() : null, lessonKey);
        final Pair<LocalQuestion.Key, LessonAttempt.Key> ids = new Pair<>(questionKey, attemptKey);
        return transformer.transform(dbEntity, ids);
    }

    @Override
    protected at.lanrotix.app.persistence.impl.greendao.QuestionAttempt toPersistence(QuestionAttempt domainEntity) {
        // Arguments are, in order: id, question local id, lesson-attempt local id, collected nuts
        // and number of tries.
        return new at.lanrotix.app.persistence.impl.greendao.QuestionAttempt(domainEntity.getId(),
                domainEntity.getKey().getQuestionKey().getId(),
                domainEntity.getKey().getLessonAttemptKey().getId(),
                domainEntity.getCollectedNuts(),
                domainEntity.getNumberOfTries()
        );
    }

    @Override
    protected void cascadeDelete(long id) {
    }

    @Override
    protected void cascadeDelete(at.lanrotix.app.persistence.impl.greendao.QuestionAttempt dbEntity) {
        // Sends row-based deletes through the id overload so both paths behave the same.
        cascadeDelete(dbEntity.getId());
    }

}
