// Stand-in for MaterialIntroView's Focus (library not served): a small local replacement written from this
// app's callers, not the library's code. How large the focus circle around the target is.
package co.mobiwise.materialintro.shape;

public enum Focus {
    /** The circle just covers the target's smaller side. */
    MINIMUM
}
