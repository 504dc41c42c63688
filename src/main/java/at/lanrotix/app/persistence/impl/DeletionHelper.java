/*
 * Removes the rows that hang off a course, category, lesson, question, evaluation quest and
 * related records by querying greenDAO foreign-key columns downward. Most cascade methods delete
 * only the descendants of the given id and leave that row for the owning DAO to delete afterward.
 * Within a method, each child list is cascaded first and then removed with deleteInTx, so
 * grandchildren go before their parent rows. The methods call one another recursively and share
 * only the DaoSession; no transaction spans a whole cascade, so each deleteInTx batch is committed
 * on its own.
 */
package at.lanrotix.app.persistence.impl;

import at.lanrotix.app.persistence.impl.greendao.Answer;
import at.lanrotix.app.persistence.impl.greendao.AnswerDao;
import at.lanrotix.app.persistence.impl.greendao.Block;
import at.lanrotix.app.persistence.impl.greendao.BlockDao;
import at.lanrotix.app.persistence.impl.greendao.Category;
import at.lanrotix.app.persistence.impl.greendao.CategoryDao;
import at.lanrotix.app.persistence.impl.greendao.CourseStatus;
import at.lanrotix.app.persistence.impl.greendao.CourseStatusDao;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuest;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestDao;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstance;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceAttempt;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceAttemptDao;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceDao;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceStatus;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestInstanceStatusDao;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestion;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestionAttempt;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestionAttemptDao;
import at.lanrotix.app.persistence.impl.greendao.EvaluationQuestionDao;
import at.lanrotix.app.persistence.impl.greendao.Lesson;
import at.lanrotix.app.persistence.impl.greendao.LessonAttempt;
import at.lanrotix.app.persistence.impl.greendao.LessonAttemptDao;
import at.lanrotix.app.persistence.impl.greendao.LessonDao;
import at.lanrotix.app.persistence.impl.greendao.LessonStatus;
import at.lanrotix.app.persistence.impl.greendao.LessonStatusDao;
import at.lanrotix.app.persistence.impl.greendao.LessonTag;
import at.lanrotix.app.persistence.impl.greendao.LessonTagDao;
import at.lanrotix.app.persistence.impl.greendao.Question;
import at.lanrotix.app.persistence.impl.greendao.QuestionAttempt;
import at.lanrotix.app.persistence.impl.greendao.QuestionAttemptDao;
import at.lanrotix.app.persistence.impl.greendao.QuestionDao;
import at.lanrotix.app.persistence.impl.greendao.StoreFilter;
import at.lanrotix.app.persistence.impl.greendao.StoreFilterDao;
import at.lanrotix.app.persistence.impl.greendao.TextBlock;
import at.lanrotix.app.persistence.impl.greendao.TextBlockDao;

import java.util.List;

public class DeletionHelper {

    /**
     * The session supplies every generated DAO used below and is the only state.
     */
    private DaoSession session;

    public DeletionHelper(DaoSession session) {
        this.session = session;
    }

    /**
     * Clears the course's categories, evaluation quests and course statuses, each type after its
     * own descendants; the course row itself stays for the caller to delete.
     */
    public void cascadeCourse(long courseId) {
        // Example: for a course with two categories, both are cascaded, removing their lessons and
        // quest instances and everything beneath those, before the two category rows go in one
        // batch.
        List<Category> children = session.getCategoryDao().queryBuilder().where(CategoryDao.Properties.CourseId.eq(courseId)).list();
        for (Category child : children) {
            cascadeCategory(child.getId());
        }
        session.getCategoryDao().deleteInTx(children);

        List<EvaluationQuest> evalQuests = session.getEvaluationQuestDao().queryBuilder().where(EvaluationQuestDao.Properties.CourseId.eq(courseId)).list();
        for (EvaluationQuest evalQuest : evalQuests) {
            cascadeEvaluationQuest(evalQuest.getId());
        }
        session.getEvaluationQuestDao().deleteInTx(evalQuests);

        // Statuses own nothing further, so they are removed without a cascade.
        List<CourseStatus> statuses = session.getCourseStatusDao().queryBuilder().where(CourseStatusDao.Properties.CourseId.eq(courseId)).list();
        session.getCourseStatusDao().deleteInTx(statuses);
    }

    /**
     * Called by CategoryDAOImpl before it deletes the category row, and by cascadeCourse for each
     * category of a course.
     */
    public void cascadeCategory(long categoryId) {
        List<Lesson> children = session.getLessonDao().queryBuilder().where(LessonDao.Properties.CategoryId.eq(categoryId)).list();
        for (Lesson child : children) {
            cascadeLesson(child.getId());
        }
        session.getLessonDao().deleteInTx(children);

        // Evaluation quest instances are reachable both from a category here and from an
        // evaluation quest; an instance already removed through one parent is simply not found
        // again by the other query.
        List<EvaluationQuestInstance> instances = session.getEvaluationQuestInstanceDao().queryBuilder().where(EvaluationQuestInstanceDao.Properties.CategoryId.eq(categoryId)).list();
        for (EvaluationQuestInstance instance : instances) {
            cascadeEvaluationQuestInstance(instance.getId());
        }
        session.getEvaluationQuestInstanceDao().deleteInTx(instances);

    }

    /**
     * Lessons own questions, lesson attempts, lesson statuses and lesson tags; only questions and
     * attempts have further descendants to cascade.
     */
    public void cascadeLesson(long lessonId) {
        List<Question> children = session.getQuestionDao().queryBuilder().where(QuestionDao.Properties.LessonId.eq(lessonId)).list();
        for (Question child : children) {
            cascadeQuestion(child.getId());
        }
        session.getQuestionDao().deleteInTx(children);

        // Question attempts tied to this lesson's attempts are removed here; those tied to the
        // lesson's questions were removed by cascadeQuestion above.
        List<LessonAttempt> attempts = session.getLessonAttemptDao().queryBuilder().where(LessonAttemptDao.Properties.LessonId.eq(lessonId)).list();
        for (LessonAttempt attempt : attempts) {
            cascadeLessonAttempt(attempt.getId());
        }
        session.getLessonAttemptDao().deleteInTx(attempts);

        List<LessonStatus> statuses = session.getLessonStatusDao().queryBuilder().where(LessonStatusDao.Properties.LessonId.eq(lessonId)).list();
        session.getLessonStatusDao().deleteInTx(statuses);

        List<LessonTag> lessonTags = session.getLessonTagDao().queryBuilder().where(LessonTagDao.Properties.LessonId.eq(lessonId)).list();
        session.getLessonTagDao().deleteInTx(lessonTags);
    }

    /**
     * Answers are reached twice: through each block of the question, then directly by question id,
     * which also catches answers not linked to one of these blocks.
     */
    public void cascadeQuestion(long questionId) {
        List<Block> children = session.getBlockDao().queryBuilder().where(BlockDao.Properties.QuestionId.eq(questionId)).list();
        for (Block child : children) {
            cascadeBlock(child.getId());
        }
        session.getBlockDao().deleteInTx(children);

        List<Answer> answers = session.getAnswerDao().queryBuilder().where(AnswerDao.Properties.QuestionId.eq(questionId)).list();
        session.getAnswerDao().deleteInTx(answers);

        List<QuestionAttempt> attempts = session.getQuestionAttemptDao().queryBuilder().where(QuestionAttemptDao.Properties.QuestionId.eq(questionId)).list();
        session.getQuestionAttemptDao().deleteInTx(attempts);

        List<TextBlock> textBlocks = session.getTextBlockDao().queryBuilder().where(TextBlockDao.Properties.QuestionId.eq(questionId)).list();
        session.getTextBlockDao().deleteInTx(textBlocks);
    }

    /**
     * A lesson attempt's only dependents are its question attempts, which own nothing, so one
     * batch delete is enough.
     */
    public void cascadeLessonAttempt(long lessonAttemptId) {
        List<QuestionAttempt> attempts = session.getQuestionAttemptDao().queryBuilder().where(QuestionAttemptDao.Properties.LessonAttemptId.eq(lessonAttemptId)).list();
        session.getQuestionAttemptDao().deleteInTx(attempts);
    }

    /**
     * Private because blocks are only removed as part of a question.
     */
    private void cascadeBlock(long blockId) {
        List<Answer> answers = session.getAnswerDao().queryBuilder().where(AnswerDao.Properties.BlockId.eq(blockId)).list();
        session.getAnswerDao().deleteInTx(answers);
    }

    /**
     * The quest's instances are cascaded and deleted before its questions; the two lists go in
     * separate batches.
     */
    public void cascadeEvaluationQuest(long evalQuestId) {
        List<EvaluationQuestInstance> evalQuestInstances = session.getEvaluationQuestInstanceDao().queryBuilder().where(EvaluationQuestInstanceDao.Properties.EvaluationQuestId.eq(evalQuestId)).list();
        for (EvaluationQuestInstance persisted : evalQuestInstances) {
            cascadeEvaluationQuestInstance(persisted.getId());
        }
        session.getEvaluationQuestInstanceDao().deleteInTx(evalQuestInstances);

        List<EvaluationQuestion> evalQuestions = session.getEvaluationQuestionDao().queryBuilder().where(EvaluationQuestionDao.Properties.EvaluationQuestId.eq(evalQuestId)).list();
        for (EvaluationQuestion question : evalQuestions) {
            cascadeEvaluationQuestion(question.getId());
        }
        session.getEvaluationQuestionDao().deleteInTx(evalQuestions);
    }

    /**
     * Removes the attempt rows recorded against this evaluation question; the question row itself
     * is deleted by cascadeEvaluationQuest.
     */
    public void cascadeEvaluationQuestion(long evalQuestionId) {
        List<EvaluationQuestionAttempt> attempts = session.getEvaluationQuestionAttemptDao().queryBuilder().where(EvaluationQuestionAttemptDao.Properties.EvaluationQuestionId.eq(evalQuestionId)).list();
        session.getEvaluationQuestionAttemptDao().deleteInTx(attempts);
    }

    public void cascadeStoreFilter(long filterId) {
        // Unlike the other methods, this matches the row's own Id column, so it deletes the filter
        // row itself rather than any children.
        List<StoreFilter> filters = session.getStoreFilterDao().queryBuilder().where(StoreFilterDao.Properties.Id.eq(filterId)).list();
        session.getStoreFilterDao().deleteInTx(filters);
    }

    /**
     * An instance owns attempts, each with its own question attempts, and statuses; attempts are
     * cascaded and deleted first, then statuses.
     */
    public void cascadeEvaluationQuestInstance(long evalQuestInstanceId) {
        List<EvaluationQuestInstanceAttempt> attempts = session.getEvaluationQuestInstanceAttemptDao().queryBuilder().where(EvaluationQuestInstanceAttemptDao.Properties.EvaluationQuestInstanceId.eq(evalQuestInstanceId)).list();
        for (EvaluationQuestInstanceAttempt attempt : attempts) {
            cascadeEvaluationQuestInstanceAttempt(attempt.getId());
        }
        session.getEvaluationQuestInstanceAttemptDao().deleteInTx(attempts);

        List<EvaluationQuestInstanceStatus> statuses = session.getEvaluationQuestInstanceStatusDao().queryBuilder().where(EvaluationQuestInstanceStatusDao.Properties.EvaluationQuestInstanceId.eq(evalQuestInstanceId)).list();
        for (EvaluationQuestInstanceStatus status : statuses) {
            cascadeEvaluationQuestInstanceStatus(status.getId());
        }
        session.getEvaluationQuestInstanceStatusDao().deleteInTx(statuses);
    }

    /**
     * Evaluation question attempts link both to a question and to an instance attempt; this
     * removes those under the instance attempt.
     */
    public void cascadeEvaluationQuestInstanceAttempt(long evalQuestAttemptId) {
        List<EvaluationQuestionAttempt> attempts = session.getEvaluationQuestionAttemptDao().queryBuilder().where(EvaluationQuestionAttemptDao.Properties.EvaluationQuestInstanceAttemptId.eq(evalQuestAttemptId)).list();
        session.getEvaluationQuestionAttemptDao().deleteInTx(attempts);
    }

    public void cascadeEvaluationQuestInstanceStatus(long evalQuestStatusId) {
    }

}
