/*
 * Converts a stored lesson row into a domain lesson whose key joins the row's local id and remote
 * id with a category key carried in an Args holder.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.persistence.impl.greendao.Lesson;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.Transformer;

public class LessonTransformer implements Transformer<Lesson, at.lanrotix.app.entity.lesson.Lesson, LessonTransformer.Args> {
    /**
     * Args carries the parent category key into transform; it is set once in the constructor and
     * only read afterwards.
     */
    public static class Args {
        private Category.Key categoryKey;

        public Args(Category.Key categoryKey) {
            this.categoryKey = categoryKey;
        }

        public Category.Key getCategoryKey() {
            return categoryKey;
        }
    }

    @Override
    public at.lanrotix.app.entity.lesson.Lesson transform(Lesson persistedLesson, Args args) {
        at.lanrotix.app.entity.lesson.Lesson.Key key = new at.lanrotix.app.entity.lesson.Lesson.Key(persistedLesson.getId(), persistedLesson.getRemoteId(), args.getCategoryKey());
        // Picture and book URL may be null in the row and become absent.
        return new at.lanrotix.app.entity.lesson.Lesson(
                key,
                persistedLesson.getTitle(),
                persistedLesson.getPurchaseOnly(),
                persistedLesson.getMaximumNuts(),
                Maybe.ofNullable(persistedLesson.getPicture()),
                Maybe.ofNullable(persistedLesson.getBookUrl()));
    }
}
