/*
 * Gives one unit of work its own set of the twenty DAOs, each bound to the shared database but
 * with a private entity cache. The constructor copies each per-DAO config that DaoMaster
 * registered, sets up its identity scope from the chosen type, builds the DAO on that copy and
 * registers the DAO under its entity class. Callers then reach the DAOs through the getters or
 * through the inherited generic methods. clear empties every cache without touching stored rows.
 * Configs and DAOs are final fields set once, so a session's scope type cannot change after
 * construction.
 */
package at.lanrotix.app.persistence.impl.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAOs of one session, each with its own identity scope.
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs. Each one holds the identity scope that its DAO
     * reads and writes, which is why clear works on these configs rather than on the DAOs.
     */
    private final DaoConfig accountDaoConfig;
    private final DaoConfig answerDaoConfig;
    private final DaoConfig blockDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig courseStatusDaoConfig;
    private final DaoConfig evaluationQuestDaoConfig;
    private final DaoConfig evaluationQuestInstanceDaoConfig;
    private final DaoConfig evaluationQuestInstanceAttemptDaoConfig;
    private final DaoConfig evaluationQuestInstanceStatusDaoConfig;
    private final DaoConfig evaluationQuestionDaoConfig;
    private final DaoConfig evaluationQuestionAttemptDaoConfig;
    private final DaoConfig lessonDaoConfig;
    private final DaoConfig lessonAttemptDaoConfig;
    private final DaoConfig lessonStatusDaoConfig;
    private final DaoConfig lessonTagDaoConfig;
    private final DaoConfig questionDaoConfig;
    private final DaoConfig questionAttemptDaoConfig;
    private final DaoConfig storeFilterDaoConfig;
    private final DaoConfig textBlockDaoConfig;

    /**
     * Built once in the constructor, and every getter call returns the same instance for the whole
     * life of the session.
     */
    private final AccountDao accountDao;
    private final AnswerDao answerDao;
    private final BlockDao blockDao;
    private final CategoryDao categoryDao;
    private final CourseDao courseDao;
    private final CourseStatusDao courseStatusDao;
    private final EvaluationQuestDao evaluationQuestDao;
    private final EvaluationQuestInstanceDao evaluationQuestInstanceDao;
    private final EvaluationQuestInstanceAttemptDao evaluationQuestInstanceAttemptDao;
    private final EvaluationQuestInstanceStatusDao evaluationQuestInstanceStatusDao;
    private final EvaluationQuestionDao evaluationQuestionDao;
    private final EvaluationQuestionAttemptDao evaluationQuestionAttemptDao;
    private final LessonDao lessonDao;
    private final LessonAttemptDao lessonAttemptDao;
    private final LessonStatusDao lessonStatusDao;
    private final LessonTagDao lessonTagDao;
    private final QuestionDao questionDao;
    private final QuestionAttemptDao questionAttemptDao;
    private final StoreFilterDao storeFilterDao;
    private final TextBlockDao textBlockDao;

    /**
     * daoConfigMap must hold an entry for every DAO class used below; a missing key gives null,
     * and the clone call then throws NullPointerException. The type sets caching for all twenty
     * DAOs alike: Session gives each DAO a key-to-entity cache, and None leaves them without one.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps db for the generic entity methods and transaction helpers it
        // provides.
        super(db);

        // Cloning keeps the scope created on the next line private to this session, since the
        // master's map is shared by every session it opens.
        accountDaoConfig = daoConfigMap.get(AccountDao.class).clone();
        accountDaoConfig.initIdentityScope(type);

        answerDaoConfig = daoConfigMap.get(AnswerDao.class).clone();
        answerDaoConfig.initIdentityScope(type);

        blockDaoConfig = daoConfigMap.get(BlockDao.class).clone();
        blockDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        courseStatusDaoConfig = daoConfigMap.get(CourseStatusDao.class).clone();
        courseStatusDaoConfig.initIdentityScope(type);

        evaluationQuestDaoConfig = daoConfigMap.get(EvaluationQuestDao.class).clone();
        evaluationQuestDaoConfig.initIdentityScope(type);

        evaluationQuestInstanceDaoConfig = daoConfigMap.get(EvaluationQuestInstanceDao.class).clone();
        evaluationQuestInstanceDaoConfig.initIdentityScope(type);

        evaluationQuestInstanceAttemptDaoConfig = daoConfigMap.get(EvaluationQuestInstanceAttemptDao.class).clone();
        evaluationQuestInstanceAttemptDaoConfig.initIdentityScope(type);

        evaluationQuestInstanceStatusDaoConfig = daoConfigMap.get(EvaluationQuestInstanceStatusDao.class).clone();
        evaluationQuestInstanceStatusDaoConfig.initIdentityScope(type);

        evaluationQuestionDaoConfig = daoConfigMap.get(EvaluationQuestionDao.class).clone();
        evaluationQuestionDaoConfig.initIdentityScope(type);

        evaluationQuestionAttemptDaoConfig = daoConfigMap.get(EvaluationQuestionAttemptDao.class).clone();
        evaluationQuestionAttemptDaoConfig.initIdentityScope(type);

        lessonDaoConfig = daoConfigMap.get(LessonDao.class).clone();
        lessonDaoConfig.initIdentityScope(type);

        lessonAttemptDaoConfig = daoConfigMap.get(LessonAttemptDao.class).clone();
        lessonAttemptDaoConfig.initIdentityScope(type);

        lessonStatusDaoConfig = daoConfigMap.get(LessonStatusDao.class).clone();
        lessonStatusDaoConfig.initIdentityScope(type);

        lessonTagDaoConfig = daoConfigMap.get(LessonTagDao.class).clone();
        lessonTagDaoConfig.initIdentityScope(type);

        questionDaoConfig = daoConfigMap.get(QuestionDao.class).clone();
        questionDaoConfig.initIdentityScope(type);

        questionAttemptDaoConfig = daoConfigMap.get(QuestionAttemptDao.class).clone();
        questionAttemptDaoConfig.initIdentityScope(type);

        storeFilterDaoConfig = daoConfigMap.get(StoreFilterDao.class).clone();
        storeFilterDaoConfig.initIdentityScope(type);

        textBlockDaoConfig = daoConfigMap.get(TextBlockDao.class).clone();
        textBlockDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config carries its scope, because each DAO takes its
        // config, and with it the cache, when it is constructed. Each DAO also receives this
        // session as its owner.
        accountDao = new AccountDao(accountDaoConfig, this);
        answerDao = new AnswerDao(answerDaoConfig, this);
        blockDao = new BlockDao(blockDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        courseStatusDao = new CourseStatusDao(courseStatusDaoConfig, this);
        evaluationQuestDao = new EvaluationQuestDao(evaluationQuestDaoConfig, this);
        evaluationQuestInstanceDao = new EvaluationQuestInstanceDao(evaluationQuestInstanceDaoConfig, this);
        evaluationQuestInstanceAttemptDao = new EvaluationQuestInstanceAttemptDao(evaluationQuestInstanceAttemptDaoConfig, this);
        evaluationQuestInstanceStatusDao = new EvaluationQuestInstanceStatusDao(evaluationQuestInstanceStatusDaoConfig, this);
        evaluationQuestionDao = new EvaluationQuestionDao(evaluationQuestionDaoConfig, this);
        evaluationQuestionAttemptDao = new EvaluationQuestionAttemptDao(evaluationQuestionAttemptDaoConfig, this);
        lessonDao = new LessonDao(lessonDaoConfig, this);
        lessonAttemptDao = new LessonAttemptDao(lessonAttemptDaoConfig, this);
        lessonStatusDao = new LessonStatusDao(lessonStatusDaoConfig, this);
        lessonTagDao = new LessonTagDao(lessonTagDaoConfig, this);
        questionDao = new QuestionDao(questionDaoConfig, this);
        questionAttemptDao = new QuestionAttemptDao(questionAttemptDaoConfig, this);
        storeFilterDao = new StoreFilterDao(storeFilterDaoConfig, this);
        textBlockDao = new TextBlockDao(textBlockDaoConfig, this);

        // Maps each entity class to its DAO so that inherited generic calls such as insert(entity)
        // or load(Class, key) find the right DAO. An entity class left out here makes those calls
        // fail for that class.
        registerDao(Account.class, accountDao);
        registerDao(Answer.class, answerDao);
        registerDao(Block.class, blockDao);
        registerDao(Category.class, categoryDao);
        registerDao(Course.class, courseDao);
        registerDao(CourseStatus.class, courseStatusDao);
        registerDao(EvaluationQuest.class, evaluationQuestDao);
        registerDao(EvaluationQuestInstance.class, evaluationQuestInstanceDao);
        registerDao(EvaluationQuestInstanceAttempt.class, evaluationQuestInstanceAttemptDao);
        registerDao(EvaluationQuestInstanceStatus.class, evaluationQuestInstanceStatusDao);
        registerDao(EvaluationQuestion.class, evaluationQuestionDao);
        registerDao(EvaluationQuestionAttempt.class, evaluationQuestionAttemptDao);
        registerDao(Lesson.class, lessonDao);
        registerDao(LessonAttempt.class, lessonAttemptDao);
        registerDao(LessonStatus.class, lessonStatusDao);
        registerDao(LessonTag.class, lessonTagDao);
        registerDao(Question.class, questionDao);
        registerDao(QuestionAttempt.class, questionAttemptDao);
        registerDao(StoreFilter.class, storeFilterDao);
        registerDao(TextBlock.class, textBlockDao);
    }
    
    /**
     * Drops the cached entities in all twenty scopes while stored rows stay. Later loads read the
     * database again and return new object instances, so objects held from before are no longer
     * the ones this session hands out. With scope type None there is nothing to clear.
     */
    public void clear() {
        accountDaoConfig.clearIdentityScope();
        answerDaoConfig.clearIdentityScope();
        blockDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        courseDaoConfig.clearIdentityScope();
        courseStatusDaoConfig.clearIdentityScope();
        evaluationQuestDaoConfig.clearIdentityScope();
        evaluationQuestInstanceDaoConfig.clearIdentityScope();
        evaluationQuestInstanceAttemptDaoConfig.clearIdentityScope();
        evaluationQuestInstanceStatusDaoConfig.clearIdentityScope();
        evaluationQuestionDaoConfig.clearIdentityScope();
        evaluationQuestionAttemptDaoConfig.clearIdentityScope();
        lessonDaoConfig.clearIdentityScope();
        lessonAttemptDaoConfig.clearIdentityScope();
        lessonStatusDaoConfig.clearIdentityScope();
        lessonTagDaoConfig.clearIdentityScope();
        questionDaoConfig.clearIdentityScope();
        questionAttemptDaoConfig.clearIdentityScope();
        storeFilterDaoConfig.clearIdentityScope();
        textBlockDaoConfig.clearIdentityScope();
    }

    /**
     * The getters return the field directly and create nothing lazily, so each call gives this
     * session's DAO together with its cache.
     */
    public AccountDao getAccountDao() {
        return accountDao;
    }

    public AnswerDao getAnswerDao() {
        return answerDao;
    }

    public BlockDao getBlockDao() {
        return blockDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public CourseStatusDao getCourseStatusDao() {
        return courseStatusDao;
    }

    public EvaluationQuestDao getEvaluationQuestDao() {
        return evaluationQuestDao;
    }

    public EvaluationQuestInstanceDao getEvaluationQuestInstanceDao() {
        return evaluationQuestInstanceDao;
    }

    public EvaluationQuestInstanceAttemptDao getEvaluationQuestInstanceAttemptDao() {
        return evaluationQuestInstanceAttemptDao;
    }

    public EvaluationQuestInstanceStatusDao getEvaluationQuestInstanceStatusDao() {
        return evaluationQuestInstanceStatusDao;
    }

    public EvaluationQuestionDao getEvaluationQuestionDao() {
        return evaluationQuestionDao;
    }

    public EvaluationQuestionAttemptDao getEvaluationQuestionAttemptDao() {
        return evaluationQuestionAttemptDao;
    }

    public LessonDao getLessonDao() {
        return lessonDao;
    }

    public LessonAttemptDao getLessonAttemptDao() {
        return lessonAttemptDao;
    }

    public LessonStatusDao getLessonStatusDao() {
        return lessonStatusDao;
    }

    public LessonTagDao getLessonTagDao() {
        return lessonTagDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public QuestionAttemptDao getQuestionAttemptDao() {
        return questionAttemptDao;
    }

    public StoreFilterDao getStoreFilterDao() {
        return storeFilterDao;
    }

    /**
     * Last of the twenty getters, one for each DAO registered in DaoMaster. Adding an entity needs
     * a config field, a clone and scope step, a DAO field, a registerDao call, a clear entry and a
     * getter like this one.
     */
    public TextBlockDao getTextBlockDao() {
        return textBlockDao;
    }

}
