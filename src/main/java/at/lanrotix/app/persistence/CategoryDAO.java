/*
 * Stores categories and adds lookup by their parent course through RemoteChildDAO.
 */
package at.lanrotix.app.persistence;

import at.lanrotix.app.entity.category.Category;
import at.lanrotix.app.entity.course.Course;

public interface CategoryDAO extends DAO<Category>, RemoteChildDAO<Category, Course> {

}
