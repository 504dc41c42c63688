/*
 * Binds the follow-us layout, a ConstraintLayout root holding an icon, a list and a title, to
 * typed fields. inflate builds the tree from R.layout.fragment_followus, and bind looks up the
 * three ids in order. It builds the binding only when all three exist and otherwise throws with
 * the first missing id's name.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentFollowusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fragmentFollowusIcon;

  @NonNull
  public final RecyclerView fragmentFollowusList;

  @NonNull
  public final TextView fragmentFollowusTitle;

  private FragmentFollowusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fragmentFollowusIcon, @NonNull RecyclerView fragmentFollowusList,
      @NonNull TextView fragmentFollowusTitle) {
    this.rootView = rootView;
    this.fragmentFollowusIcon = fragmentFollowusIcon;
    this.fragmentFollowusList = fragmentFollowusList;
    this.fragmentFollowusTitle = fragmentFollowusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root comes back; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_followus, parent, false);
    // attachToParent set to true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout, or the cast at construction throws ClassCastException;
   * views are checked in the order icon, list, then title.
   */
  @NonNull
  public static FragmentFollowusBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.fragment_followus_icon;
      ImageView fragmentFollowusIcon = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowusIcon == null) {
        break missingId;
      }

      id = R.id.fragment_followus_list;
      RecyclerView fragmentFollowusList = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowusList == null) {
        break missingId;
      }

      id = R.id.fragment_followus_title;
      TextView fragmentFollowusTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentFollowusTitle == null) {
        break missingId;
      }

      return new FragmentFollowusBinding((ConstraintLayout) rootView, fragmentFollowusIcon,
          fragmentFollowusList, fragmentFollowusTitle);
    }
    // If both list and title are missing, only the list is reported, because the break leaves at
    // the first failed lookup with id set to it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
