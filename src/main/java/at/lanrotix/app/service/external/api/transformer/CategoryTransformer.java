/*
 * Builds a domain Category from an ApiCategory under the given course key. It copies the category
 * number and name, parses the hex colour string into an int colour, and leaves the first key
 * component null while passing false and -1 as fixed values.
 */
package at.lanrotix.app.service.external.api.transformer;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.course.Course;
import at.lanrotix.app.service.external.api.entity.ApiCategory;
import at.lanrotix.app.ui.util.ColorUtil;
import at.lanrotix.app.util.DefaultValues;
import at.lanrotix.app.util.data.Maybe;
import at.lanrotix.app.util.transformer.TransformationException;
import at.lanrotix.app.util.transformer.Transformer;

import javax.inject.Inject;

public class CategoryTransformer implements Transformer<ApiCategory, Category, Course.Key> {

    @Inject
    public CategoryTransformer() {}

    @Override
    public Category transform(ApiCategory category, Course.Key course) throws TransformationException {
        Maybe<String> hexColor = Maybe.ofNullable(category.color);
        // A null colour string, or one for which ColorUtil.parseHexString yields an empty result,
        // falls back to DEFAULT_CATEGORY_COLOR.
        int color = hexColor
                .bind(ColorUtil::parseHexString)
                .orElse(DefaultValues.DEFAULT_CATEGORY_COLOR);

        return new Category(
                new Category.Key(null, category.number, course),
                category.name,
                color,
                false,
                -1
        );
    }

}
