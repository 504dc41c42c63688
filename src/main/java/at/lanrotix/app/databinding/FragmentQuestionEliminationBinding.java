/*
 * Gives typed access to the views of the elimination question layout: an answers flow, a bin with
 * its own answers flow, card container and placeholder text, a bin button and a scroll wrapper.
 * inflate builds the tree from R.layout.fragment_question_elimination and hands the root to bind.
 * bind finds six descendants by id and casts the root to RelativeLayout, then passes all seven
 * pieces to the private constructor. The object holds only these references into one inflated
 * tree. A required view that is missing makes bind throw.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import org.apmem.tools.layouts.FlowLayout;

public final class FragmentQuestionEliminationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FlowLayout fragmentEliminationAnswers;

  @NonNull
  public final FlowLayout fragmentEliminationBinAnswers;

  @NonNull
  public final CardView fragmentEliminationBinAnswersContainer;

  @NonNull
  public final TextView fragmentEliminationBinPlaceholder;

  @NonNull
  public final ImageButton fragmentEliminationRecyclingbin;

  /**
   * This is the same object as rootView, exposed under a public name of its own.
   */
  @NonNull
  public final RelativeLayout fragmentEliminationRoot;

  @NonNull
  public final ScrollView fragmentQuestionBaseScrollwrapper;

  private FragmentQuestionEliminationBinding(@NonNull RelativeLayout rootView,
      @NonNull FlowLayout fragmentEliminationAnswers,
      @NonNull FlowLayout fragmentEliminationBinAnswers,
      @NonNull CardView fragmentEliminationBinAnswersContainer,
      @NonNull TextView fragmentEliminationBinPlaceholder,
      @NonNull ImageButton fragmentEliminationRecyclingbin,
      @NonNull RelativeLayout fragmentEliminationRoot,
      @NonNull ScrollView fragmentQuestionBaseScrollwrapper) {
    this.rootView = rootView;
    this.fragmentEliminationAnswers = fragmentEliminationAnswers;
    this.fragmentEliminationBinAnswers = fragmentEliminationBinAnswers;
    this.fragmentEliminationBinAnswersContainer = fragmentEliminationBinAnswersContainer;
    this.fragmentEliminationBinPlaceholder = fragmentEliminationBinPlaceholder;
    this.fragmentEliminationRecyclingbin = fragmentEliminationRecyclingbin;
    this.fragmentEliminationRoot = fragmentEliminationRoot;
    this.fragmentQuestionBaseScrollwrapper = fragmentQuestionBaseScrollwrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionEliminationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionEliminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent is used only for the root's layout params,
    // and attaching is left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_question_elimination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionEliminationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run in declaration order and stop at the first null. A break leaves id at the
    // failed lookup and skips the return.
    missingId: {
      id = R.id.fragment_elimination_answers;
      FlowLayout fragmentEliminationAnswers = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEliminationAnswers == null) {
        break missingId;
      }

      id = R.id.fragment_elimination_bin_answers;
      FlowLayout fragmentEliminationBinAnswers = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEliminationBinAnswers == null) {
        break missingId;
      }

      id = R.id.fragment_elimination_bin_answers_container;
      CardView fragmentEliminationBinAnswersContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEliminationBinAnswersContainer == null) {
        break missingId;
      }

      id = R.id.fragment_elimination_bin_placeholder;
      TextView fragmentEliminationBinPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEliminationBinPlaceholder == null) {
        break missingId;
      }

      // The bin button lookup must succeed before the root cast below is reached. A layout missing
      // this button is therefore reported by name, even if the root type is also wrong.
      id = R.id.fragment_elimination_recyclingbin;
      ImageButton fragmentEliminationRecyclingbin = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEliminationRecyclingbin == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only below
      // rootView. Five lookups have already passed by this point, and a root that is not a
      // RelativeLayout throws ClassCastException here, before the scroll wrapper is checked.
      RelativeLayout fragmentEliminationRoot = (RelativeLayout) rootView;

      id = R.id.fragment_question_base_scrollwrapper;
      ScrollView fragmentQuestionBaseScrollwrapper = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuestionBaseScrollwrapper == null) {
        break missingId;
      }

      // The same root object fills both the rootView and fragmentEliminationRoot parameters.
      return new FragmentQuestionEliminationBinding((RelativeLayout) rootView,
          fragmentEliminationAnswers, fragmentEliminationBinAnswers,
          fragmentEliminationBinAnswersContainer, fragmentEliminationBinPlaceholder,
          fragmentEliminationRecyclingbin, fragmentEliminationRoot,
          fragmentQuestionBaseScrollwrapper);
    }
    // getResourceName maps the failed id back to its resource name, so the NullPointerException
    // message names the missing view, such as fragment_elimination_bin_placeholder when the fourth
    // lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
