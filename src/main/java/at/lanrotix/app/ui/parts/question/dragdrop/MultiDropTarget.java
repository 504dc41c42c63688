/*
 * Container that holds draggable views and names the view that receives drop events.
 */
package at.lanrotix.app.ui.parts.question.dragdrop;

import android.view.View;

public interface MultiDropTarget<A> {
  public View getDragTarget();
  public void addView(View view);
  public void removeView(View view);
}
