/*
 * Contract that touch handlers query: whether the manager, dragging and tapping are enabled, plus
 * access to the draggables and their views.
 */
package at.lanrotix.app.ui.parts.question.dragdrop;

import android.view.View;

import java.util.Set;

import rx.functions.Action1;

public interface DragDropManager<A> {
  public boolean isEnabled();

  public boolean isDragEnabled();

  public boolean isClickEnabled();

  public void callOnView(Draggable<A> first, Action1<View> action);

  public Set<Draggable<A>> getDraggables();
}
