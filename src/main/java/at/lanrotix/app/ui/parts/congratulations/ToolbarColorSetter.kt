/*
 * Toolbar callback that sets the toolbar background to the color fixed at construction.
 */
package at.lanrotix.app.ui.parts.congratulations

import androidx.appcompat.widget.Toolbar

internal class ToolbarColorSetter(private val color: Int) : (Toolbar) -> Unit {
    override fun invoke(bar: Toolbar) {
        bar.setBackgroundColor(color)
    }
}
