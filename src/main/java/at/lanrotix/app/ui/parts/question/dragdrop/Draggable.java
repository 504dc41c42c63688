/*
 * Item that can be dragged: it builds its own view and carries a content value.
 */
package at.lanrotix.app.ui.parts.question.dragdrop;

import android.view.View;

public interface Draggable<T> {

  public View constructView();

  public T getContent();

}
