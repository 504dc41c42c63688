package at.lanrotix.app.ui.parts.statistics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Ties NutsView's fields to the child views of view_nuts, looked up by id. unbind() clears them
 * again so the view drops those references.
 */
public final class NutsView_ViewBinding implements Unbinder {
  private NutsView target;

  /**
   * Uses the view itself as the root that is searched for the child ids.
   */
  public NutsView_ViewBinding(NutsView target) {
    this(target, target);
  }

  public NutsView_ViewBinding(NutsView target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing or the view has a different type. The quoted
    // field name is what appears in that failure.
    target.container = Utils.findRequiredViewAsType(source, R.id.nuts_container, "field 'container'", ViewGroup.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.nuts_image, "field 'image'", ImageView.class);
    target.nutsText = Utils.findRequiredViewAsType(source, R.id.nuts_text, "field 'nutsText'", TextView.class);
    target.multiplierText = Utils.findRequiredViewAsType(source, R.id.nuts_multiplier_text, "field 'multiplierText'", TextView.class);
    // The glow is fetched as a plain View, so any view type is accepted for this id.
    target.multiplierGlow = Utils.findRequiredView(source, R.id.nuts_multiplier_glow, "field 'multiplierGlow'");
  }

  @Override
  public void unbind() {
    NutsView target = this.target;
    // A second unbind() throws. The target reference is dropped before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.image = null;
    target.nutsText = null;
    target.multiplierText = null;
    target.multiplierGlow = null;
  }
}
