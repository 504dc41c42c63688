/*
 * Exposes the persistence graph: seven DAOs plus the greenDAO session, master, open helper and the
 * SQLite database beneath them. Whether a call returns a new or a reused instance is decided by
 * the implementing component.
 */
package at.lanrotix.app.persistence;

import android.database.sqlite.SQLiteDatabase;

import at.lanrotix.app.persistence.impl.greendao.DaoMaster;
import at.lanrotix.app.persistence.impl.greendao.DaoSession;

public interface PersistenceComponent {

    CourseDAO courseDAO();

    CategoryDAO categoryDAO();

    LessonDAO lessonDAO();

    QuestionDAO questionDAO();

    AccountDAO accountDAO();

    LessonAttemptDAO lessonAttemptDAO();

    QuestionAttemptDAO questionAttemptDAO();

    public DaoSession daoSession();

    public DaoMaster daoMaster();

    public DaoMaster.DevOpenHelper devOpenHelper();

    public SQLiteDatabase sqliteDatabase();
}
