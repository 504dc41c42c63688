/*
 * Hosts a CourseAddFragment inside the shared container activity, after the application component
 * has injected this activity.
 */
package at.lanrotix.app.ui.parts.courseadd;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.ui.parts.ContainerActivity;

public class CourseAddActivity extends ContainerActivity<CourseAddFragment> {

    @Override
    protected void inject(ApplicationComponent component) {
        component.inject(this);
    }

    @Override
    protected CourseAddFragment buildFragment() {
        // The builder gets no initialClassCode, so the fragment's argument bundle carries no
        // initial code.
        return new CourseAddFragmentBuilder().build();
    }
}
