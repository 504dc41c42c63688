/*
 * Fills the seven view fields of a StoreCourseViewHolder from one row view at construction and
 * nulls them on unbind, so the holder's views can be used only between those two calls.
 */
package at.lanrotix.app.ui.parts.store;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the views of one store course row by id and clears them again on unbind.
 */
public class StoreCourseListAdapter$StoreCourseViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind, which nulls it to mark the binding as spent.
   */
  private StoreCourseListAdapter.StoreCourseViewHolder target;

  public StoreCourseListAdapter$StoreCourseViewHolder_ViewBinding(
      StoreCourseListAdapter.StoreCourseViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, throws here, so row_storecourse must provide
    // all seven.
    target.title = Utils.findRequiredViewAsType(source, R.id.row_storecourse_title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, R.id.row_storecourse_subtitle, "field 'subtitle'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.row_storecourse_icon, "field 'icon'", ImageView.class);
    target.buyButton = Utils.findRequiredViewAsType(source, R.id.row_storecourse_buy, "field 'buyButton'", Button.class);
    target.demoButton = Utils.findRequiredViewAsType(source, R.id.row_storecourse_try, "field 'demoButton'", Button.class);
    // main is checked only as a ViewGroup, so any container class under this id passes.
    target.main = Utils.findRequiredViewAsType(source, R.id.row_storecourse_card_main, "field 'main'", ViewGroup.class);
    // The view under this id must be a CardView or a subclass of it, or the lookup throws.
    target.card = Utils.findRequiredViewAsType(source, R.id.row_storecourse_card, "field 'card'", CardView.class);
  }

  @Override
  public void unbind() {
    StoreCourseListAdapter.StoreCourseViewHolder target = this.target;
    // A second unbind throws here, because the first one already nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views even if the holder
    // itself is kept.
    target.title = null;
    target.subtitle = null;
    target.icon = null;
    target.buyButton = null;
    target.demoButton = null;
    target.main = null;
    target.card = null;
  }
}
