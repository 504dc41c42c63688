/*
 * Gives typed access to the views of the pair-cloze question layout: a question flow, two answer
 * flows and two scroll wrappers under a GrowingSectionLayout root. inflate builds the tree from
 * R.layout.fragment_question_paircloze and passes its root to bind. bind casts the root, then
 * finds five descendants by id and hands all six pieces to the private constructor. The object
 * holds only these references into one inflated tree. A missing view makes bind throw rather than
 * return a partial binding.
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

public final class FragmentQuestionPairclozeBinding implements ViewBinding {
  @NonNull
  private final GrowingSectionLayout rootView;

  /**
   * This is the same object as rootView, exposed under a public name of its own.
   */
  @NonNull
  public final GrowingSectionLayout fragmentBasePairingRoot;

  @NonNull
  public final FlowLayout fragmentPairclozeAnswersFirst;

  @NonNull
  public final FlowLayout fragmentPairclozeAnswersSecond;

  @NonNull
  public final FlowLayout fragmentPairclozeQuestion;

  @NonNull
  public final ScrollView fragmentQuestionBaseAnswersScrollwrapper;

  @NonNull
  public final ScrollView fragmentQuestionBaseScrollwrapper;

  private FragmentQuestionPairclozeBinding(@NonNull GrowingSectionLayout rootView,
      @NonNull GrowingSectionLayout fragmentBasePairingRoot,
      @NonNull FlowLayout fragmentPairclozeAnswersFirst,
      @NonNull FlowLayout fragmentPairclozeAnswersSecond,
      @NonNull FlowLayout fragmentPairclozeQuestion,
      @NonNull ScrollView fragmentQuestionBaseAnswersScrollwrapper,
      @NonNull ScrollView fragmentQuestionBaseScrollwrapper) {
    this.rootView = rootView;
    this.fragmentBasePairingRoot = fragmentBasePairingRoot;
    this.fragmentPairclozeAnswersFirst = fragmentPairclozeAnswersFirst;
    this.fragmentPairclozeAnswersSecond = fragmentPairclozeAnswersSecond;
    this.fragmentPairclozeQuestion = fragmentPairclozeQuestion;
    this.fragmentQuestionBaseAnswersScrollwrapper = fragmentQuestionBaseAnswersScrollwrapper;
    this.fragmentQuestionBaseScrollwrapper = fragmentQuestionBaseScrollwrapper;
  }

  @Override
  @NonNull
  public GrowingSectionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionPairclozeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionPairclozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. parent only supplies layout params, and attaching is left
    // to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_paircloze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionPairclozeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. A break skips the return and reaches
    // the throw with id holding the failed lookup.
    missingId: {
      // The cast comes first here, before any lookup. A root of the wrong type therefore throws
      // ClassCastException even when views are also missing, and id is not yet assigned at that
      // point.
      GrowingSectionLayout fragmentBasePairingRoot = (GrowingSectionLayout) rootView;

      // The two answer flows are looked up separately by their own ids. For example, if the first
      // exists but the second does not, the message names fragment_paircloze_answers_second.
      id = R.id.fragment_paircloze_answers_first;
      FlowLayout fragmentPairclozeAnswersFirst = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairclozeAnswersFirst == null) {
        break missingId;
      }

      id = R.id.fragment_paircloze_answers_second;
      FlowLayout fragmentPairclozeAnswersSecond = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairclozeAnswersSecond == null) {
        break missingId;
      }

      id = R.id.fragment_paircloze_question;
      FlowLayout fragmentPairclozeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPairclozeQuestion == null) {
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

      // The same root object fills both the rootView and fragmentBasePairingRoot parameters.
      return new FragmentQuestionPairclozeBinding((GrowingSectionLayout) rootView,
          fragmentBasePairingRoot, fragmentPairclozeAnswersFirst,
          fragmentPairclozeAnswersSecond, fragmentPairclozeQuestion,
          fragmentQuestionBaseAnswersScrollwrapper, fragmentQuestionBaseScrollwrapper);
    }
    // getResourceName turns the failed numeric id into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
