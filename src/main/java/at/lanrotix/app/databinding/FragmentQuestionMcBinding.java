/*
 * Gives typed access to the views of the multiple-choice question layout: a linear container of
 * answers, the root frame and a scroll wrapper. inflate builds the tree from
 * R.layout.fragment_question_mc and passes its root to bind. bind finds two descendants by id and
 * casts the root, then calls the private constructor. A missing view makes bind throw instead of
 * returning a binding.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentQuestionMcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fragmentMcAnswers;

  /**
   * This refers to the same object as rootView, under its own public name.
   */
  @NonNull
  public final FrameLayout fragmentMcRoot;

  @NonNull
  public final ScrollView fragmentQuestionBaseScrollwrapper;

  private FragmentQuestionMcBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fragmentMcAnswers, @NonNull FrameLayout fragmentMcRoot,
      @NonNull ScrollView fragmentQuestionBaseScrollwrapper) {
    this.rootView = rootView;
    this.fragmentMcAnswers = fragmentMcAnswers;
    this.fragmentMcRoot = fragmentMcRoot;
    this.fragmentQuestionBaseScrollwrapper = fragmentQuestionBaseScrollwrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionMcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionMcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. parent only provides layout params, and the addView below
    // attaches, so a true attachToParent with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.fragment_question_mc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionMcBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null result breaks out to the throw with id still set to the failed lookup. A missing
    // answers view is therefore reported before the root cast is ever tried.
    missingId: {
      id = R.id.fragment_mc_answers;
      LinearLayout fragmentMcAnswers = ViewBindings.findChildViewById(rootView, id);
      if (fragmentMcAnswers == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is cast directly. This throws
      // ClassCastException if it is not a FrameLayout.
      FrameLayout fragmentMcRoot = (FrameLayout) rootView;

      id = R.id.fragment_question_base_scrollwrapper;
      ScrollView fragmentQuestionBaseScrollwrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionBaseScrollwrapper == null) {
        break missingId;
      }

      return new FragmentQuestionMcBinding((FrameLayout) rootView, fragmentMcAnswers, fragmentMcRoot,
          fragmentQuestionBaseScrollwrapper);
    }
    // The numeric id is turned into its resource name, which makes the exception message name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
