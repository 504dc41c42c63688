/*
 * Attaches the swipeRefresh view of a RefreshMvpLceFragment's layout to its refreshLayout field,
 * and clears that field again on unbind.
 */
package at.lanrotix.app.ui.mosby;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class RefreshMvpLceFragment_ViewBinding implements Unbinder {
  private RefreshMvpLceFragment target;

  public RefreshMvpLceFragment_ViewBinding(RefreshMvpLceFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RefreshMvpLceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail the check above and throw.
    this.target = null;

    target.refreshLayout = null;
  }
}
