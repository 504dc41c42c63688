// Stand-in for MaterialIntroView's FocusGravity (library not served): a small local replacement written from
// this app's callers, not the library's code. Where on the target the focus circle sits.
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    /** The focus circle is centred on the target. */
    CENTER
}
