/*
 * Binds the draggable answer layout: a FrameLayout root that wraps a FlowLayout text container.
 * bind requires the FlowLayout child and treats the root itself as the wrapper. As a result,
 * draggableWrapper and getRoot() are the same object. inflate only creates the views and delegates
 * to bind.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import org.apmem.tools.layouts.FlowLayout;

public final class DraggableAnswerViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FlowLayout draggableTextContainer;

  @NonNull
  public final FrameLayout draggableWrapper;

  private DraggableAnswerViewBinding(@NonNull FrameLayout rootView,
      @NonNull FlowLayout draggableTextContainer, @NonNull FrameLayout draggableWrapper) {
    this.rootView = rootView;
    this.draggableTextContainer = draggableTextContainer;
    this.draggableWrapper = draggableWrapper;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DraggableAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DraggableAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params; attaching is done by addView
    // below, so bind always receives the inflated FrameLayout.
    View root = inflater.inflate(R.layout.draggable_answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DraggableAnswerViewBinding bind(@NonNull View rootView) {
    // Looks up the required child view; if it is missing, it is reported by its ID.
    int id;
    // Only one child is searched, so only draggable_text_container can ever be reported as
    // missing.
    missingId: {
      id = R.id.draggable_text_container;
      FlowLayout draggableTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (draggableTextContainer == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, because the child search never matches the root
      // view itself; the wrapper is the root.
      FrameLayout draggableWrapper = (FrameLayout) rootView;

      // The same reference is passed twice, once as rootView and once as draggableWrapper.
      return new DraggableAnswerViewBinding((FrameLayout) rootView, draggableTextContainer,
          draggableWrapper);
    }
    // id was set before the only lookup, so this always names draggable_text_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
