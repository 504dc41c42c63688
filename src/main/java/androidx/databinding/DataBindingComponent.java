package androidx.databinding;

/**
 * The app's binding component. The app declares no instance binding adapters, so the interface
 * has no getters and every binding is built with a null or empty component.
 */
public interface DataBindingComponent {
}
