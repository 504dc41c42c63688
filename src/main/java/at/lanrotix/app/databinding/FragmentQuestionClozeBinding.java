/*
 * Gives typed access to the views of the cloze question layout. inflate builds the view tree from
 * R.layout.fragment_question_cloze and hands its root to bind. bind finds four descendants by id,
 * casts the root itself to GrowingSectionLayout and passes everything to the private constructor.
 * The finished object only holds references into that one inflated tree and keeps no other state.
 * If a required view is absent, bind throws instead of returning a partly filled binding.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.parts.lesson.GrowingSectionLayout;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentQuestionClozeBinding implements ViewBinding {
  @NonNull
  private final GrowingSectionLayout rootView;

  @NonNull
  public final FlowLayout fragmentBasePairingAnswers;

  /**
   * This is the same object as rootView. It is exposed here under its own public name, while
   * getRoot returns it through the ViewBinding interface.
   */
  @NonNull
  public final GrowingSectionLayout fragmentBasePairingRoot;

  @NonNull
  public final FlowLayout fragmentClozeQuestion;

  @NonNull
  public final ScrollView fragmentQuestionBaseAnswersScrollwrapper;

  @NonNull
  public final ScrollView fragmentQuestionBaseScrollwrapper;

  private FragmentQuestionClozeBinding(@NonNull GrowingSectionLayout rootView,
      @NonNull FlowLayout fragmentBasePairingAnswers,
      @NonNull GrowingSectionLayout fragmentBasePairingRoot,
      @NonNull FlowLayout fragmentClozeQuestion,
      @NonNull ScrollView fragmentQuestionBaseAnswersScrollwrapper,
      @NonNull ScrollView fragmentQuestionBaseScrollwrapper) {
    this.rootView = rootView;
    this.fragmentBasePairingAnswers = fragmentBasePairingAnswers;
    this.fragmentBasePairingRoot = fragmentBasePairingRoot;
    this.fragmentClozeQuestion = fragmentClozeQuestion;
    this.fragmentQuestionBaseAnswersScrollwrapper = fragmentQuestionBaseAnswersScrollwrapper;
    this.fragmentQuestionBaseScrollwrapper = fragmentQuestionBaseScrollwrapper;
  }

  @Override
  @NonNull
  public GrowingSectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionClozeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root, and
    // the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionClozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so inflation itself never attaches anything. parent
    // still supplies layout params for the root, and the addView below does the attaching. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_cloze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionClozeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block. That skips the return and lands on the throw with
    // id still holding the id of the failed lookup. Lookups run in field order, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.fragment_base_pairing_answers;
      FlowLayout fragmentBasePairingAnswers = ViewBindings.findChildViewById(rootView, id);
      if (fragmentBasePairingAnswers == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root of any other type makes this line throw ClassCastException.
      GrowingSectionLayout fragmentBasePairingRoot = (GrowingSectionLayout) rootView;

      id = R.id.fragment_cloze_question;
      FlowLayout fragmentClozeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentClozeQuestion == null) {
        break missingId;
      }

      id = R.id.fragment_question_base_answers_scrollwrapper;
      ScrollView fragmentQuestionBaseAnswersScrollwrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionBaseAnswersScrollwrapper == null) {
        break missingId;
      }

      id = R.id.fragment_question_base_scrollwrapper;
      ScrollView fragmentQuestionBaseScrollwrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionBaseScrollwrapper == null) {
        break missingId;
      }

      return new FragmentQuestionClozeBinding((GrowingSectionLayout) rootView,
          fragmentBasePairingAnswers, fragmentBasePairingRoot, fragmentClozeQuestion,
          fragmentQuestionBaseAnswersScrollwrapper, fragmentQuestionBaseScrollwrapper);
    }
    // getResourceName turns the numeric id into its full resource name. For example, if the
    // answers view exists but the question view does not, the message ends in
    // <package>:id/fragment_cloze_question.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
