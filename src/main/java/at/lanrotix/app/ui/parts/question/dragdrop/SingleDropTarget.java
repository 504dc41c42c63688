package at.lanrotix.app.ui.parts.question.dragdrop;

import android.view.View;

/**
 * A drop target that can only display a single draggable element.
 */
public interface SingleDropTarget<B, V extends View> {
	/**
	 * Returns the corresponding {@link B} object.
	 */
	B getBlock();

	/**
	 * Returns the corresponding {@link android.view.View} view.
	 */
	V getView();

	/**
	 * Sets the passed draggable element as current content
	 */
	void setContent(View newContent);

	/**
	 * Unsets the given draggable element as current content
	 */
	void unsetContent(View specifiedContent);

	/**
	 * Set the drop targets visuals to the appropriate state
	 */
	void setTargetState(TargetState targetState);

	/**
	 * RESTING outside a drag. DRAG_ACTIVE on every target during a drag. DRAG_OVER on the target
	 * being hovered.
	 */
	enum TargetState {RESTING, DRAG_ACTIVE, DRAG_OVER}
}
