package at.lanrotix.app.persistence.impl;

import java.util.Collection;
import java.util.List;

import at.lanrotix.app.entity.lesson.Lesson;
import at.lanrotix.app.entity.question.LocalQuestion;
import at.lanrotix.app.entity.question.Question;
import at.lanrotix.app.persistence.LessonDAO;
import at.lanrotix.app.persistence.QuestionDAO;
import at.lanrotix.app.persistence.impl.greendao.CategoryDao;
import at.lanrotix.app.persistence.impl.greendao.CourseDao;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.LessonDao;
import at.lanrotix.app.persistence.impl.greendao.QuestionDao;
import at.lanrotix.app.persistence.impl.mapper.QuestionMapper;
import at.lanrotix.app.persistence.impl.mapper.QuestionMapperFactory;
import at.lanrotix.app.persistence.impl.transformer.AnswerTransformer;
import at.lanrotix.app.persistence.impl.transformer.BlockTransformer;
import at.lanrotix.app.persistence.impl.transformer.TextBlockTransformer;
import at.lanrotix.app.util.data.Maybe;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.Join;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Questions with their answers, blocks and text blocks. Each question type is written and read by
 * its own mapper, chosen by the question's class when saving and by the stored type when loading.
 */
public class QuestionDAOImpl extends DAOImpl<LocalQuestion<? extends Question>, at.lanrotix.app.persistence.impl.greendao.Question> implements QuestionDAO {

    private final QuestionMapperFactory mapperFactory;
    private final DeletionHelper deletionHelper;

    public QuestionDAOImpl(DaoSession session, LessonDAO lessonDAO, DeletionHelper deletionHelper) {
        super(session);
        this.deletionHelper = deletionHelper;
        // The factory gets the same session as the superclass, so mappers work on the same
        // database as this DAO's queries.
        this.mapperFactory = new QuestionMapperFactory(new AnswerTransformer(), new BlockTransformer(),
                new TextBlockTransformer(), lessonDAO, session);
    }

    @Override
    @SuppressWarnings("unchecked")
    public LocalQuestion<? extends Question> save(LocalQuestion<? extends Question> question) {
        // The key is the runtime class of the wrapped question, not its declared type; the raw
        // QuestionMapper type is why the unchecked warning is suppressed.
        QuestionMapper mapper = mapperFactory.forClass(question.getQuestion().getClass());
        return mapper.save(question);
    }

    @Override
    public List<LocalQuestion<? extends Question>> save(Collection<LocalQuestion<? extends Question>> questions) {
        // Each element goes through save on its own, so the result keeps the input order and
        // questions of mixed types each reach their own mapper.
        return Stream.of(questions).map(this::save).collect(Collectors.toList());
    }

    @Override
    public List<LocalQuestion<? extends Question>> findByParent(Lesson lesson) {
        return findByParentId(lesson.getId());
    }

    @Override
    public List<LocalQuestion<? extends Question>> findByParentId(long lessonId) {
        // Matches on the local lesson id only, so a lesson without questions gives an empty
        // result.
        return toDomain(getGreenDAO().queryBuilder().where(QuestionDao.Properties.LessonId.eq(lessonId)).list());
    }

    @Override
    public Maybe<LocalQuestion<? extends Question>> findByParentAndRemoteId(long lessonId, long remoteId) {
        // greenDAO's unique() returns null when nothing matches, which ofNullable wraps as an
        // empty result, and throws if more than one question in the lesson has this remote id.
        return Maybe.ofNullable(getGreenDAO().queryBuilder()
                .where(QuestionDao.Properties.LessonId.eq(lessonId), QuestionDao.Properties.RemoteId.eq(remoteId))
                .unique()).map(this::toDomain);
    }

    @Override
    public List<LocalQuestion<? extends Question>> allInCourse(long courseId) {
        QueryBuilder<at.lanrotix.app.persistence.impl.greendao.Question> qb = getGreenDAO().queryBuilder();
        // Joins question.LessonId to lesson.Id, then lesson.CategoryId to category.Id, and keeps
        // rows whose category has the given local CourseId; a course with no categories gives an
        // empty list.
        Join lesson = qb.join(QuestionDao.Properties.LessonId, at.lanrotix.app.persistence.impl.greendao.Lesson.class, LessonDao.Properties.Id);
        qb.join(lesson, LessonDao.Properties.CategoryId, at.lanrotix.app.persistence.impl.greendao.Category.class, CategoryDao.Properties.Id)
                .where(CategoryDao.Properties.CourseId.eq(courseId));
        return toDomain(qb.list());
    }

    @Override
    public LocalQuestion<? extends Question> findByCompositeId(long courseRemoteId, long categoryRemoteId, long lessonRemoteId, long questionRemoteId) {
        // Each remote id is checked on its own joined table along question, lesson, category and
        // course, so a question remote id that recurs in other courses still narrows to this
        // course's row.
        QueryBuilder<at.lanrotix.app.persistence.impl.greendao.Question> qb = getGreenDAO().queryBuilder()
                .where(QuestionDao.Properties.RemoteId.eq(questionRemoteId));
        Join lesson = qb.join(QuestionDao.Properties.LessonId, at.lanrotix.app.persistence.impl.greendao.Lesson.class, LessonDao.Properties.Id)
                .where(LessonDao.Properties.RemoteId.eq(lessonRemoteId));
        Join category = qb.join(lesson, LessonDao.Properties.CategoryId, at.lanrotix.app.persistence.impl.greendao.Category.class, CategoryDao.Properties.Id)
                .where(CategoryDao.Properties.RemoteId.eq(categoryRemoteId));
        qb.join(category, CategoryDao.Properties.CourseId, at.lanrotix.app.persistence.impl.greendao.Course.class, CourseDao.Properties.Id)
                .where(CourseDao.Properties.RemoteId.eq(courseRemoteId));
        return toDomain(qb.unique());
    }

    @Override
    protected AbstractDao<at.lanrotix.app.persistence.impl.greendao.Question, Long> getGreenDAO() {
        return getSession().getQuestionDao();
    }

    @Override
    protected LocalQuestion<? extends Question> toDomain(at.lanrotix.app.persistence.impl.greendao.Question question) {
        if (question == null) {
            return null;
        }
        // The row's stored type picks the mapper, mirroring the class-based choice made in save.
        return mapperFactory.forStored(question.getType()).toDomain(question);
    }

    /**
     * Not used: a question is written with its answers and blocks by its mapper (see save).
     */
    @Override
    protected at.lanrotix.app.persistence.impl.greendao.Question toPersistence(LocalQuestion<? extends Question> question) {
        throw new UnsupportedOperationException("Questions are saved by their mapper");
    }

    @Override
    protected void cascadeDelete(long id) {
        // Both cascadeDelete overloads end here, so the row id is all DeletionHelper needs.
        deletionHelper.cascadeQuestion(id);
    }

    @Override
    protected void cascadeDelete(at.lanrotix.app.persistence.impl.greendao.Question question) {
        cascadeDelete(question.getId());
    }
}
