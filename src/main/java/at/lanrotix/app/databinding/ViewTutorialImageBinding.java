/*
 * Binds the tutorial image layout, a RelativeLayout with one ImageView and one TextView, and
 * exposes both as final fields. The inflate overloads lead into bind, which finds each child by id
 * and throws, naming the first one missing. Otherwise bind builds the binding through the private
 * constructor.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class ViewTutorialImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewTutorialImageImage;

  @NonNull
  public final TextView viewTutorialImageText;

  private ViewTutorialImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView viewTutorialImageImage, @NonNull TextView viewTutorialImageText) {
    this.rootView = rootView;
    this.viewTutorialImageImage = viewTutorialImageImage;
    this.viewTutorialImageText = viewTutorialImageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTutorialImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTutorialImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred here: the parent only supplies layout params, and addView attaches
    // the root when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tutorial_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTutorialImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break lands on the throw with id set to the failed lookup. A layout lacking only the text
    // view reports view_tutorial_image_text. The image is checked first, so if both views are
    // gone, only the image id is named.
    missingId: {
      id = R.id.view_tutorial_image_image;
      ImageView viewTutorialImageImage = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorialImageImage == null) {
        break missingId;
      }

      id = R.id.view_tutorial_image_text;
      TextView viewTutorialImageText = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorialImageText == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a RelativeLayout.
      return new ViewTutorialImageBinding((RelativeLayout) rootView, viewTutorialImageImage,
          viewTutorialImageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
