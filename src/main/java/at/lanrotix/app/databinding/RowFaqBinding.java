/*
 * Binds the row_faq layout: a FrameLayout root holding a CardView and two TextViews, which inflate
 * or bind locate once and expose as final fields. bind checks the three IDs in order and throws a
 * NullPointerException naming the first one absent, so a binding with a missing view is never
 * built.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class RowFaqBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView rowFaqCard;

  @NonNull
  public final TextView rowFaqContent;

  @NonNull
  public final TextView rowFaqHeader;

  private RowFaqBinding(@NonNull FrameLayout rootView, @NonNull CardView rowFaqCard,
      @NonNull TextView rowFaqContent, @NonNull TextView rowFaqHeader) {
    this.rootView = rootView;
    this.rowFaqCard = rowFaqCard;
    this.rowFaqContent = rowFaqContent;
    this.rowFaqHeader = rowFaqHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater still derives LayoutParams from parent but returns
    // the row root. A true attachToParent with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.row_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFaqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order of the checks sets which ID is reported: with the card present and row_faq_content
    // absent, the message names row_faq_content and row_faq_header is never checked.
    missingId: {
      id = R.id.row_faq_card;
      CardView rowFaqCard = ViewBindings.findChildViewById(rootView, id);
      if (rowFaqCard == null) {
        break missingId;
      }

      id = R.id.row_faq_content;
      TextView rowFaqContent = ViewBindings.findChildViewById(rootView, id);
      if (rowFaqContent == null) {
        break missingId;
      }

      id = R.id.row_faq_header;
      TextView rowFaqHeader = ViewBindings.findChildViewById(rootView, id);
      if (rowFaqHeader == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new RowFaqBinding((FrameLayout) rootView, rowFaqCard, rowFaqContent, rowFaqHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
