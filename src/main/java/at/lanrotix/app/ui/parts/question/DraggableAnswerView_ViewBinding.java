/*
 * Binds DraggableAnswerView's wrapper and container fields to views found by id in a source view,
 * and clears them on unbind. If a lookup finds no view, or a view of the wrong type, the
 * constructor fails.
 */
package at.lanrotix.app.ui.parts.question;

import android.view.View;
import android.widget.FrameLayout;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import org.apmem.tools.layouts.FlowLayout;

public class DraggableAnswerView_ViewBinding implements Unbinder {
  private DraggableAnswerView target;

  public DraggableAnswerView_ViewBinding(DraggableAnswerView target) {
    this(target, target);
  }

  public DraggableAnswerView_ViewBinding(DraggableAnswerView target, View source) {
    this.target = target;

    target.wrapper = Utils.findRequiredViewAsType(source, R.id.draggable_wrapper, "field 'wrapper'", FrameLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.draggable_text_container, "field 'container'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    DraggableAnswerView target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrapper = null;
    target.container = null;
  }
}
