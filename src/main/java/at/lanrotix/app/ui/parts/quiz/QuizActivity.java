/*
 * Hosts a QuizFragment for the quiz id passed in the launching intent, hiding the toolbar and
 * handing back presses to the fragment.
 */
package at.lanrotix.app.ui.parts.quiz;

import android.os.Bundle;
import android.view.View;

import at.lanrotix.app.ApplicationComponent;
import at.lanrotix.app.ui.parts.ContainerActivity;

public class QuizActivity extends ContainerActivity<QuizFragment> {

	public static final String EXTRA_QUIZ_ID = "quiz_id";

	private long quizId;

	@Override
	@SuppressWarnings("ConstantConditions")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getToolbar().ifPresent(toolbar -> toolbar.setVisibility(View.GONE));
	}

	@Override
	protected void beforeFragment() {
		super.beforeFragment();
		// Falls back to -1 when the intent has no quiz id extra.
		quizId = getIntent().getLongExtra(EXTRA_QUIZ_ID, -1);
	}

	@Override
	protected QuizFragment buildFragment() {
		return new QuizFragmentBuilder(quizId).build();
	}

	@Override
	public void onBackPressed() {
		// The activity's own back handling is not called, so leaving the screen is up to the
		// fragment.
		getFragment().onBackPressed();
	}

	@Override
	protected void inject(ApplicationComponent component) {
		component.inject(this);
	}
}
