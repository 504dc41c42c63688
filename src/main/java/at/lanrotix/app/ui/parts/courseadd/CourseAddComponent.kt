/*
 * Dagger component contract that injects dependencies into a CourseAddFragment.
 */
package at.lanrotix.app.ui.parts.courseadd

import at.lanrotix.app.ui.FragmentScope

@FragmentScope
interface CourseAddComponent {
    fun inject(courseAddFragment: CourseAddFragment)
}
