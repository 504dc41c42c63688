package at.lanrotix.app.ui.parts.store;

import android.view.View;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Looks up the publisher header row's title by id and clears it again on unbind.
 */
public class StoreCourseListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private StoreCourseListAdapter.HeaderViewHolder target;

  public StoreCourseListAdapter$HeaderViewHolder_ViewBinding(
      StoreCourseListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // A missing id, or a view of a different type, throws here.
    target.title = Utils.findRequiredViewAsType(source, R.id.row_store_header_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreCourseListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws instead of running again.
    this.target = null;

    target.title = null;
  }
}
