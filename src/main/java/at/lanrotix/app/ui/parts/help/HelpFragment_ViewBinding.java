/*
 * Binds HelpFragment's FAQ RecyclerView and routes clicks on the floating action button to
 * onFabClick through ButterKnife's DebouncingOnClickListener, which drops rapid repeat clicks.
 * Unbind nulls the list field and detaches the click listener.
 */
package at.lanrotix.app.ui.parts.help;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HelpFragment_ViewBinding implements Unbinder {
  private HelpFragment target;

  /**
   * Kept so unbind can detach the listener from the same button.
   */
  private View view7f0a0294;

  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_help_faq_list, "field 'listView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_help_fab, "method 'onFabClick'");
    view7f0a0294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  public void unbind() {
    HelpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    // Removing the listener drops the anonymous class's reference to the fragment held by the
    // button.
    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;
  }
}
