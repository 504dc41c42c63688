/*
 * Read-only view of a category for the UI, passing its title and colour straight through from the
 * wrapped category.
 */
package at.lanrotix.app.entity.ui;

import at.lanrotix.app.entity.category.Category;

public class UICategory {

    private Category category;

    public UICategory(Category category) {
        this.category = category;
    }

    public String getTitle() {
        return category.getTitle();
    }

    public int getColor() {
        return category.getColor();
    }
}
