package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView: bind fills it from the root itself, not from a child lookup.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView bannerText;

  private BannerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bannerContainer,
      @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, so root remains the
    // banner's own LinearLayout.
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The container is the root itself, cast directly, so only banner_text can be reported
      // missing. A root that is not a LinearLayout throws ClassCastException here instead.
      LinearLayout bannerContainer = (LinearLayout) rootView;

      id = R.id.banner_text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // The same root view is passed twice, once as the root and once as bannerContainer.
      return new BannerBinding((LinearLayout) rootView, bannerContainer, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
