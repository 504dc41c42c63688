/*
 * Runs a drag-and-drop question in which draggables move between a pool and one target. The
 * constructor builds each draggable's view once, places it in the pool and wires a touch listener
 * to it. A tap toggles the item between pool and target, while a drag dropped on the target's drag
 * view moves it into the target. Two sets record where each item sits and are kept in step with
 * the containers by the move methods, and one lock guards all of this state.
 */
package at.lanrotix.app.ui.parts.question.dragdrop;

import android.view.DragEvent;
import android.view.View;

import at.lanrotix.app.util.UnexpectedDataException;
import at.lanrotix.app.util.data.BiMap;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import rx.functions.Action1;

public class MultiDragDropManager<A> implements DragDropManager<A> {
  private final boolean allowTap;
  private final boolean allowDrag;
  /**
   * Reentrant because locked code calls other locked methods, such as onClick calling isEnabled
   * and the move methods.
   */
  private final Lock lock = new ReentrantLock();
  private MultiDropTarget<A> target;
  private MultiDropTarget<A> pool;
  /**
   * Each draggable sits in at most one of these sets; the move methods update a set together with
   * the matching container.
   */
  private Set<Draggable<A>> draggablesInPool;
  private Set<Draggable<A>> draggablesInTarget;
  /**
   * Each view is built once in the constructor and reused as the item moves.
   */
  private BiMap<Draggable<A>, View> draggableToView = new BiMap<>();

  private boolean enabled = true;

  public MultiDragDropManager(
    Set<Draggable<A>> draggables,
    MultiDropTarget<A> target,
    MultiDropTarget<A> pool,
    boolean allowTap,
    boolean allowDrag
  ) {
    this.pool = pool;
    this.allowTap = allowTap;
    this.allowDrag = allowDrag;
    draggablesInPool = new HashSet<>();
    draggablesInTarget = new HashSet<>();

    for (Draggable<A> draggable : draggables) {
      View view = draggable.constructView();
      pool.addView(view);
      draggableToView.put(draggable, view);

      view.setOnTouchListener(new DraggableTouchListener<>(draggable, this, new ClickListener(draggable)));
      draggablesInPool.add(draggable);
    }
    this.target = target;
    // Only the target's drag view listens for drops, so a drag can only move an item into the
    // target.
    target.getDragTarget().setOnDragListener(new DragListener());
  }

  @Override
  public boolean isEnabled() {
    lock.lock();
    try {
      return enabled;
    } finally {
      lock.unlock();
    }
  }

  @Override
  public boolean isDragEnabled() {
    return allowDrag;
  }

  @Override
  public boolean isClickEnabled() {
    return allowTap;
  }

  @Override
  public void callOnView(Draggable<A> draggable, Action1<View> action) {
    lock.lock();
    try {
      View view = draggableToView.get(draggable);
      action.call(view);
    } finally {
      lock.unlock();
    }
  }

  @Override
  public Set<Draggable<A>> getDraggables() {
    lock.lock();
    Set<Draggable<A>> result;
    try {
      result = new HashSet<>();
      result.addAll(getDraggablesInPool());
      result.addAll(getDraggablesInTarget());
    } finally {
      lock.unlock();
    }
    return result;
  }

  public void setEnabled(boolean enabled) {
    lock.lock();
    try {
      this.enabled = enabled;
    } finally {
      lock.unlock();
    }
  }

  public Set<Draggable<A>> getDraggablesInPool() {
    lock.lock();
    try {
      // A copy, so callers can iterate or change it without touching the internal set.
      return new HashSet<Draggable<A>>(draggablesInPool);
    } finally {
      lock.unlock();
    }
  }

  public Set<Draggable<A>> getDraggablesInTarget() {
    lock.lock();
    try {
      return new HashSet<Draggable<A>>(draggablesInTarget);
    } finally {
      lock.unlock();
    }
  }

  public void moveDraggableToTarget(Draggable<A> draggable) {
    lock.lock();
    try {
      moveDraggableToMultiDropTarget(draggable);
    } finally {
      lock.unlock();
    }
  }

  public void moveDraggableToPool(Draggable<A> draggable) {
    lock.lock();
    try {
      // Both steps check membership first, so a second call does nothing; a draggable not given to
      // the constructor has no view here.
      View view = draggableToView.get(draggable);
      if (draggablesInTarget.contains(draggable)) {
        target.removeView(view);
        draggablesInTarget.remove(draggable);
      }

      if (!draggablesInPool.contains(draggable)) {
        pool.addView(view);
        draggablesInPool.add(draggable);
      }
    } finally {
      lock.unlock();
    }
  }

  private void moveDraggableToMultiDropTarget(Draggable<A> draggable) {
    lock.lock();
    try {
      View view = draggableToView.get(draggable);
      if (draggablesInPool.contains(draggable)) {
        pool.removeView(view);
        draggablesInPool.remove(draggable);
      }

      if (!draggablesInTarget.contains(draggable)) {
        target.addView(view);
        draggablesInTarget.add(draggable);
      }
    } finally {
      lock.unlock();
    }
  }

  private class ClickListener implements View.OnClickListener {
    private final Draggable<A> draggable;

    private ClickListener(final Draggable<A> draggable) {
      this.draggable = draggable;
    }

    @Override
    public void onClick(View view) {
      lock.lock();
      try {
        // Taps are checked again here as well as in the touch listener, so direct calls obey the
        // same flags.
        if (!allowTap || !isEnabled()) {
          return;
        }
        if (draggablesInPool.contains(draggable)) {
          moveDraggableToMultiDropTarget(draggable);
          return;
        }
        if (draggablesInTarget.contains(draggable)) {
          moveDraggableToPool(draggable);
          return;
        }
        // Reached only if the item is in neither set.
        throw new UnexpectedDataException("Draggable is in no pool");
      } finally {
        lock.unlock();
      }
    }
  }

  private class DragListener implements View.OnDragListener {
    @Override
    public boolean onDrag(View v, DragEvent event) {
      lock.lock();
      try {
        // Returning true while disabled keeps the view subscribed to drag events without acting on
        // them.
        if (!allowDrag || !enabled) {
          return true;
        }
        // The local state is the Draggable that DraggableTouchListener passed to startDrag.
        Draggable<A> draggable = (Draggable<A>) event.getLocalState();
        switch (event.getAction()) {
          case DragEvent.ACTION_DROP:
            moveDraggableToMultiDropTarget(draggable);
            break;
          case DragEvent.ACTION_DRAG_ENDED:
            View originatingElement = draggableToView.get(draggable);
            // The original view was hidden when the drag started. It is shown again whether or not
            // the drop landed, posted to run after this event is handled.
            originatingElement.post(new Runnable() {
              @Override
              public void run() {
                originatingElement.setVisibility(View.VISIBLE);
              }
            });
            break;
          case DragEvent.ACTION_DRAG_STARTED:
            draggableToView.get(draggable).setVisibility(View.INVISIBLE);
            break;
        }
        return true;
      } finally {
        lock.unlock();
      }
    }
  }

}
