/*
 * Keeps each draggable either in a shared pool or in one single-slot drop target, and moves it
 * between them on drag-and-drop or tap. Three bidirectional maps hold the state: target to its
 * view, draggable to its current view, and target to the draggable it holds; the last is the only
 * record of placement. Drag events from every target view and from the pool's drag target arrive
 * at DragListener, and taps arrive at ClickListener. Both funnel into moveDraggableTo or
 * clearDropTargetContent, which update the pairing and then rebuild the draggable's view in its
 * new parent. All pairing access runs under one reentrant lock, so private helpers can lock again
 * while a caller already holds it.
 */
package at.lanrotix.app.ui.parts.question.dragdrop;

import android.graphics.PointF;
import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import at.lanrotix.app.ui.util.ViewExtensions;
import at.lanrotix.app.util.Logger;
import at.lanrotix.app.util.LoggerFactory;
import at.lanrotix.app.util.data.BiMap;
import at.lanrotix.app.util.data.ImmutableBiMap;
import at.lanrotix.app.util.data.Maybe;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import rx.functions.Action1;

/**
 * DragDropManager implementation for drop targets that hold a single draggable element.
 */
public class SingleDragDropManager<A, B, V extends View> implements DragDropManager<A> {

    private static final Logger logger = LoggerFactory.getLogger(SingleDragDropManager.class);

    /**
     * Lets DragListener turn the view a drag event arrived on back into its drop target through
     * inverse(); a view missing from this map, such as the pool's drag target, stands for the
     * pool.
     */
    private final BiMap<SingleDropTarget<B, V>, V> targetToView = new BiMap<>();
    /**
     * Points each draggable at the view most recently built for it by instantiateDraggableView;
     * every move builds a new view, so lookups here are how callers reach the one currently shown.
     */
    private final BiMap<Draggable<A>, View> draggableToView = new BiMap<>();
    /**
     * A draggable absent from the inverse of this map is in the pool; a target holds at most one
     * draggable because moveDraggableTo empties the target before pairing.
     */
    private final BiMap<SingleDropTarget<B, V>, Draggable<A>> targetDraggablePairing = new BiMap<>();

    /**
     * Drag events are acted on only when their local state is one of these draggables.
     */
    private final Set<Draggable<A>> draggables;
    /**
     * Kept in the given order, which decides which slot a tap fills first.
     */
    private final List<SingleDropTarget<B, V>> dropTargets;
    /**
     * Holds the views of unpaired draggables; drops on its drag target send a draggable back here.
     */
    private final MultiDropTarget<A> pool;
    /**
     * When false, taps are ignored and only dragging moves draggables.
     */
    private final boolean allowTap;

    private boolean enabled = true;

    /**
     * Reentrant, so private helpers that lock can be called from public methods and listeners that
     * already hold it.
     */
    private final Lock lock = new ReentrantLock();

    /**
     * Builds a pool view for each draggable so all start unpaired, and attaches a separate
     * DragListener to every target view and to the pool's drag target so drops on any of them are
     * seen.
     */
    public SingleDragDropManager(Set<Draggable<A>> draggables,
                                 List<SingleDropTarget<B, V>> dropTargets, MultiDropTarget<A> pool, boolean allowTap) {
        this.pool = pool;
        this.draggables = new HashSet<>(draggables);
        this.dropTargets = new ArrayList<>(dropTargets);
        this.allowTap = allowTap;

        for (Draggable<A> draggable : draggables) {
            pool.addView(instantiateDraggableView(draggable));
        }
        for (SingleDropTarget<B, V> dropTarget : this.dropTargets) {
            V dropTargetView = dropTarget.getView();
            this.targetToView.put(dropTarget, dropTargetView);
            dropTargetView.setOnDragListener(new DragListener());
        }
        pool.getDragTarget().setOnDragListener(new DragListener());
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isClickEnabled() {
        return allowTap;
    }

    @Override
    public void callOnView(Draggable<A> draggable, Action1<View> action) {
        lock.lock();
        try {
            // The view passed is the draggable's current one, which is replaced each time the
            // draggable moves.
            action.call(draggableToView.get(draggable));
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Set<Draggable<A>> getDraggables() {
        lock.lock();
        try {
            return new HashSet<>(draggables);
        } finally {
            lock.unlock();
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public ImmutableBiMap<SingleDropTarget<B, V>, Draggable<A>> getPairing() {
        lock.lock();
        try {
            // Make defensive copy
            return targetDraggablePairing.freeze();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Does nothing when the draggable is already in the pool; otherwise empties its target, which
     * rebuilds its view in the pool.
     */
    public void moveDraggableToPool(Draggable<A> draggable) {
        lock.lock();
        try {
            BiMap<Draggable<A>, SingleDropTarget<B, V>> inversePairing = targetDraggablePairing.inverse();

            if (inversePairing.containsKey(draggable)) {
                clearDropTargetContent(inversePairing.get(draggable));
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Whatever dropTarget held goes back to the pool first; the move is not animated.
     */
    public void replaceDraggableWith(SingleDropTarget<B, V> dropTarget, Draggable<A> draggable) {
        lock.lock();
        try {
            moveDraggableTo(draggable, dropTarget, false);
        } finally {
            lock.unlock();
        }
    }

    public List<SingleDropTarget<B, V>> getTargets() {
        lock.lock();
        try {
            return new ArrayList<>(dropTargets);
        } finally {
            lock.unlock();
        }
    }

    /**
     * The draggable's old pairing is dropped before clearDropTargetContent, so when it is dropped
     * back onto its own target that target reads as empty and the draggable is not sent to the
     * pool.
     */
    private void moveDraggableTo(Draggable<A> draggable, SingleDropTarget<B, V> target, boolean animate) {
        lock.lock();
        try {
            SingleDropTarget<B, V> previousTarget = getAssociatedTarget(draggable);
            if (previousTarget != null) {
                targetDraggablePairing.inverse().remove(draggable);
            }
            // Sends any other occupant back to the pool. Example: t1 holds B and A is dropped on
            // t1, so B's view is rebuilt in the pool before A is paired with t1.
            clearDropTargetContent(target);

            targetDraggablePairing.put(target, draggable);
            reparentView(draggable, previousTarget, target, animate);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Moves a View from one parent to another. Needs to be run on UI thread
     */
    private void reparentView(Draggable<A> draggable, SingleDropTarget<B, V> from, SingleDropTarget<B, V> to, boolean animate) {
        lock.lock();
        try {
            View view = draggableToView.get(draggable);
            // Both positions are read before the old view is detached, so the animation starts
            // where the draggable was drawn.
            PointF origin = ViewExtensions.getLocationOnScreen(view), target = ViewExtensions.getLocationOnScreen(to.getView());
            // A null source means the draggable was in the pool.
            if (from != null) {
                from.unsetContent(view);
            } else {
                pool.removeView(view);
            }

            // A new view is built instead of moving the old one, and building it also records it
            // in draggableToView.
            final View newView = instantiateDraggableView(draggable);
            to.setContent(newView);

            // The real view stays invisible while a separate copy is animated on the root view
            // from origin to target; it appears only when the animation ends.
            if (animate) {
                final View copy = draggable.constructView();
                newView.setVisibility(View.INVISIBLE);
                DragDropUtils.animateToPosition((ViewGroup) to.getView().getRootView(), copy, origin, target, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        newView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                }, DragDropUtils.ANIM_DURATION);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the target's draggable to the pool by unpairing it and building a new pool view; an
     * empty target is left as it is.
     */
    private void clearDropTargetContent(SingleDropTarget<B, V> target) {
        lock.lock();
        try {
            if (!targetIsEmpty(target)) {
                // Move occupying draggable back to pool
                Draggable<A> draggable = targetDraggablePairing.get(target);
                target.unsetContent(draggableToView.get(draggable));
                targetDraggablePairing.inverse().remove(draggable);
                pool.addView(instantiateDraggableView(draggable));
            }
        } finally {
            lock.unlock();
        }
    }

    private boolean targetIsEmpty(SingleDropTarget<B, V> target) {
        lock.lock();
        try {
            return !targetDraggablePairing.containsKey(target);
        } finally {
            lock.unlock();
        }
    }

    private SingleDropTarget<B, V> getAssociatedTarget(Draggable<A> draggable) {
        lock.lock();
        try {
            return targetDraggablePairing.inverse().get(draggable);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Scans dropTargets in list order and returns the first one without a pairing, or absent when
     * all are filled. Example: with t0, t1, t2 and only t0 filled, t1 is returned.
     */
    private Maybe<SingleDropTarget<B, V>> getNextFreeTarget() {
        lock.lock();
        try {
            for (SingleDropTarget<B, V> dropTarget : dropTargets) {
                if (!targetDraggablePairing.containsKey(dropTarget)) {
                    return Maybe.of(dropTarget);
                }
            }

            return Maybe.absent();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Every view built here gets a touch listener tied to this manager, so drags and taps work on
     * it whether it sits in the pool or in a target.
     */
    private View instantiateDraggableView(Draggable<A> draggable) {
        View view = draggable.constructView();

        view.setOnTouchListener(new DraggableTouchListener<>(draggable, this, new ClickListener(draggable)));
        draggableToView.put(draggable, view);
        return view;
    }

    private void activateTargets() {
        Stream.of(dropTargets).forEach(value -> value.setTargetState(SingleDropTarget.TargetState.DRAG_ACTIVE));
    }

    private void deactivateTargets() {
        Stream.of(dropTargets).forEach(value -> value.setTargetState(SingleDropTarget.TargetState.RESTING));
    }

    /**
     * Dragging stays on regardless of allowTap; only clicks depend on that flag.
     */
    @Override
    public boolean isDragEnabled() {
        return true;
    }

    /**
     * One instance is attached to each target view and one to the pool's drag target.
     */
    private class DragListener implements View.OnDragListener {
        @Override
        public boolean onDrag(View viewOver, DragEvent event) {
            lock.lock();
            try {
                @SuppressWarnings("unchecked")
                Draggable<A> draggable = (Draggable<A>) event.getLocalState();
                if (enabled && draggables.contains(draggable)) {
                    View draggedView = draggableToView.get(draggable);
                    // Absent when viewOver is the pool's drag target, so a drop there returns the
                    // draggable to the pool.
                    Maybe<SingleDropTarget> hoveredTarget = Maybe.ofNullable(targetToView.inverse().get(viewOver));
                    switch (event.getAction()) {
                        // Android delivers STARTED and ENDED to every view with a listener, so
                        // these branches run once per registered view; they set fixed states, so
                        // repeats give the same result. The dragged view is hidden for the drag
                        // and shown again at the end.
                        case DragEvent.ACTION_DRAG_STARTED:
                            draggedView.setVisibility(View.INVISIBLE);
                            activateTargets();
                            break;
                        case DragEvent.ACTION_DROP:
                            hoveredTarget.ifPresentOrElse(sdt -> moveDraggableTo(draggable, sdt, false), () -> moveDraggableToPool(draggable));
                            break;
                        // Entering and leaving a target switch only that target between DRAG_OVER
                        // and DRAG_ACTIVE.
                        case DragEvent.ACTION_DRAG_ENTERED:
                            hoveredTarget.ifPresent(dropTarget -> dropTarget.setTargetState(SingleDropTarget.TargetState.DRAG_OVER));
                            break;
                        case DragEvent.ACTION_DRAG_EXITED:
                            hoveredTarget.ifPresent(dropTarget -> dropTarget.setTargetState(SingleDropTarget.TargetState.DRAG_ACTIVE));
                            break;
                        case DragEvent.ACTION_DRAG_ENDED:
                            deactivateTargets();
                            draggedView.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            } finally {
                lock.unlock();
            }

            // Returning true for every event, STARTED included, keeps this view receiving the rest
            // of the drag.
            return true;
        }
    }

    /**
     * A tap toggles placement: a placed draggable goes back to the pool, an unplaced one goes into
     * the first free target with an animation, and with every target full the tap does nothing.
     */
    private class ClickListener implements View.OnClickListener {

        private final Draggable<A> draggable;

        private ClickListener(Draggable<A> draggable) {
            this.draggable = draggable;
        }

        @Override
        public void onClick(View view) {
            lock.lock();
            try {
                // Both the constructor's tap flag and the runtime enabled flag must allow it.
                if (allowTap && isEnabled()) {
                    if (targetDraggablePairing.inverse().containsKey(draggable)) {
                        // Reset user decision by removing occupying draggable
                        SingleDropTarget<B, V> occupiedTarget = targetDraggablePairing.inverse().get(draggable);
                        clearDropTargetContent(occupiedTarget);
                        logger.trace("Moving draggable out of blank");
                    } else {
                        // Assign draggable to next free drop target
                        Maybe<SingleDropTarget<B, V>> nextAvailableTarget = getNextFreeTarget();

                        if (nextAvailableTarget.isPresent()) {
                            logger.trace("Moving draggable into next free blank");
                            SingleDropTarget<B, V> target = nextAvailableTarget.get();
                            moveDraggableTo(draggable, target, true);
                        } else {
                            logger.trace("Could not find free blank, ignoring");
                        }
                    }
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
