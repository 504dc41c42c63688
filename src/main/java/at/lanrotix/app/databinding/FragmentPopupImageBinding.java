/*
 * Wraps the popup image layout. bind finds its one zoomable image view and returns a binding whose
 * root and parent field are the same ConstraintLayout, or it throws naming the missing id.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;
import at.lanrotix.app.ui.views.Pinch2ZoomImageView;

/**
 * Use the {@link FragmentPopupImageBinding#inflate} static method
 * to create an instance of this class.
 */
public final class FragmentPopupImageBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Pinch2ZoomImageView fragmentPopupImageContent;

    /**
     * Holds the root view itself, not a child, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout fragmentPopupImageParent;

    private FragmentPopupImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull Pinch2ZoomImageView fragmentPopupImageContent,
            @NonNull ConstraintLayout fragmentPopupImageParent) {
        this.rootView = rootView;
        this.fragmentPopupImageContent = fragmentPopupImageContent;
        this.fragmentPopupImageParent = fragmentPopupImageParent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPopupImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPopupImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The tree is inflated detached and added to parent by hand when asked; parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.fragment_popup_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPopupImageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fragment_popup_image_content;
            // The single required child; if it is missing, the break below leaves its id for the
            // message.
            Pinch2ZoomImageView fragmentPopupImageContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentPopupImageContent == null) {
                break missingId;
            }

            // No lookup happens here: the parent view is the root, and this cast throws
            // ClassCastException if the root is of another type.
            ConstraintLayout fragmentPopupImageParent = (ConstraintLayout) rootView;

            return new FragmentPopupImageBinding((ConstraintLayout) rootView,
                    fragmentPopupImageContent, fragmentPopupImageParent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
