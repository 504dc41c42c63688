/*
 * Binds the fragment_quiz_list layout, exposing a content FrameLayout, an error text, an
 * empty-list text, a RecyclerView, a loading ProgressBar and a SwipeRefreshLayout as typed final
 * fields. inflate builds the tree and passes its root to bind. bind resolves the six ids in order
 * and returns a binding only when every one is present. Otherwise it throws a NullPointerException
 * naming the first id that was missing.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentQuizListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final TextView fragmentQuizListEmpty;

  @NonNull
  public final RecyclerView fragmentQuizListList;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * The swipe container is bound like any other child, and any refresh listener has to be attached
   * through this field by the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentQuizListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout contentView,
      @NonNull TextView errorView, @NonNull TextView fragmentQuizListEmpty,
      @NonNull RecyclerView fragmentQuizListList, @NonNull ProgressBar loadingView,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.errorView = errorView;
    this.fragmentQuizListEmpty = fragmentQuizListEmpty;
    this.fragmentQuizListList = fragmentQuizListList;
    this.loadingView = loadingView;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuizListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is done manually
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_quiz_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuizListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; a null result jumps past the return, leaving id set to the id
    // that failed.
    missingId: {
      id = R.id.contentView;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.errorView;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_list_empty;
      TextView fragmentQuizListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizListEmpty == null) {
        break missingId;
      }

      id = R.id.fragment_quiz_list_list;
      RecyclerView fragmentQuizListList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentQuizListList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.swipeRefresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's top element must be one.
      return new FragmentQuizListBinding((FrameLayout) rootView, contentView, errorView,
          fragmentQuizListEmpty, fragmentQuizListList, loadingView, swipeRefresh);
    }
    // For example, if the layout lacks swipeRefresh, the five earlier lookups succeed and the
    // message names the swipeRefresh id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
