/*
 * Gives typed access to the views of the open question layout: an editable answer field and a
 * scroll wrapper. inflate builds the tree from R.layout.fragment_question_open and passes its root
 * to bind. bind finds both views by id, casts the root to FrameLayout and calls the private
 * constructor. A missing view makes bind throw instead of returning.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentQuestionOpenBinding implements ViewBinding {
  /**
   * This is the inflated root. It has no separate public field and is reached only through
   * getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatEditText fragmentBaseOpenQuestionAnswer;

  @NonNull
  public final ScrollView fragmentQuestionBaseScrollwrapper;

  private FragmentQuestionOpenBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatEditText fragmentBaseOpenQuestionAnswer,
      @NonNull ScrollView fragmentQuestionBaseScrollwrapper) {
    this.rootView = rootView;
    this.fragmentBaseOpenQuestionAnswer = fragmentBaseOpenQuestionAnswer;
    this.fragmentQuestionBaseScrollwrapper = fragmentQuestionBaseScrollwrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, and parent only shapes the layout params. Attaching
    // is done by addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_question_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionOpenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Both lookups must succeed to reach the return. The first null breaks out, leaving id at that
    // lookup. For example, a missing answer field reports fragment_base_open_question_answer, and
    // the scroll wrapper is never checked.
    missingId: {
      id = R.id.fragment_base_open_question_answer;
      AppCompatEditText fragmentBaseOpenQuestionAnswer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBaseOpenQuestionAnswer == null) {
        break missingId;
      }

      id = R.id.fragment_question_base_scrollwrapper;
      ScrollView fragmentQuestionBaseScrollwrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionBaseScrollwrapper == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a FrameLayout then
      // throws ClassCastException instead of the missing-view message.
      return new FragmentQuestionOpenBinding((FrameLayout) rootView,
          fragmentBaseOpenQuestionAnswer, fragmentQuestionBaseScrollwrapper);
    }
    // getResourceName maps the failed id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
