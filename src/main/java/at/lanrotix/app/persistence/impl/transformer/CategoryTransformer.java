/*
 * Builds a domain category from a stored category row, combining the row's local id and remote id
 * with the caller's course key into the category key.
 */
package at.lanrotix.app.persistence.impl.transformer;

import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.persistence.impl.greendao.Category;
import at.lanrotix.app.util.transformer.Transformer;

public class CategoryTransformer implements Transformer<Category, at.lanrotix.app.entity.category.Category, Course.Key> {

    @Override
    public at.lanrotix.app.entity.category.Category transform(Category persistedCategory, Course.Key courseKey) {
        // The course key is not read from the row, so the caller decides which course the
        // resulting category belongs to.
        at.lanrotix.app.entity.category.Category.Key key = new at.lanrotix.app.entity.category.Category.Key(
                persistedCategory.getId(),
                persistedCategory.getRemoteId(),
                courseKey);
        return new at.lanrotix.app.entity.category.Category(
                key,
                persistedCategory.getTitle(),
                persistedCategory.getColor(),
                persistedCategory.getCongratsShown(),
                persistedCategory.getCollapsed());
    }
}
