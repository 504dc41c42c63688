/*
 * Enumerates two font sizes, MEDIUM and LARGE, with no other behaviour.
 */
package at.lanrotix.app.entity.course;

public enum FontSize {
  MEDIUM, LARGE

}
