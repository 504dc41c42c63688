/*
 * Turns the touch stream of a draggable's view into either a click or the start of a platform
 * drag. A press records where it landed. A move past the system touch slop ends the click and
 * starts a drag if the manager allows one. A release that still counts as a click calls the click
 * listener if taps are allowed.
 */
package at.lanrotix.app.ui.parts.question.dragdrop;

import android.content.ClipData;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;

/**
 * A handler for Touch events that distinguishes between a click and a drag.
 */
class DraggableTouchListener<A> implements View.OnTouchListener {
  private final static Logger logger = LoggerFactory.getLogger(DraggableTouchListener.class);
  private final DragDropManager dragDropManager;
  private final Draggable<A> draggable;
  private final View.OnClickListener onClickListener;
  /**
   * Per-gesture state, set on ACTION_DOWN and reset to null on ACTION_UP.
   */
  private Float impactX = null;
  private Float impactY = null;
  private Boolean isClick = null;

  DraggableTouchListener(Draggable<A> draggable, DragDropManager dragDropManager, View.OnClickListener onClickListener) {
    this.draggable = draggable;
    this.dragDropManager = dragDropManager;
    this.onClickListener = onClickListener;
  }

  public boolean onTouch(View v, MotionEvent event) {
    int touchSlop = ViewConfiguration.get(v.getContext()).getScaledTouchSlop();
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        this.impactX = event.getX();
        this.impactY = event.getY();
        this.isClick = true;
        return true;
      case MotionEvent.ACTION_MOVE:
        float x = event.getX();
        float y = event.getY();
        // Relies on ACTION_DOWN having set the impact point for this gesture. Example: with a slop
        // of 8 px, a move of 6 px right and 6 px down gives about 8.49 px, so it counts as a drag.
        float dx = this.impactX - x;
        float dy = this.impactY - y;
        float distance = (float)Math.sqrt(dx*dx+dy*dy);
        if (distance >= touchSlop && this.isClick == true) {
          // The pointer has moved far enough for the event to be recognized as a drag.
          logger.trace("Dispatching drag");
          // Cleared before the drag attempt, so even a refused drag suppresses the click on
          // release and is not retried on later moves.
          this.isClick = false;
          if (startDrag(v)) {
            logger.trace("Drag successfully started");
          } else {
            logger.trace("Drag was not started");
          }
        }
        return true;
      case MotionEvent.ACTION_UP:
        if (this.isClick) {
          logger.trace("Dispatching click");
          startClick(v);
        }
        clearFlags();
        return true;
      default:
    }
    return false;
  }

  private void clearFlags() {
    isClick = null;
    impactX = null;
    impactY = null;
  }

  private boolean startClick(View v) {
    if (dragDropManager.isEnabled() && dragDropManager.isClickEnabled()) {
      onClickListener.onClick(v);
      return true;
    } else {
      return false;
    }
  }

  private boolean startDrag(View v) {
    if (dragDropManager.isEnabled() && dragDropManager.isDragEnabled()) {
      // The Draggable travels as local state, which the drop side reads with getLocalState; the
      // clip data is empty.
      v.startDrag(ClipData.newPlainText("", ""), new View.DragShadowBuilder(v), draggable, 0);
      return true;
    } else {
      return false;
    }
  }

}
