/*
 * Wraps the popup question layout, a LinearLayout root that holds one subsampling scale image
 * view. inflate builds the tree, and bind either returns both views or throws naming the missing
 * id.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Use the {@link FragmentPopupQuestionBinding#inflate} static method
 * to create an instance of this class.
 */
public final class FragmentPopupQuestionBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Found by id below the root; never null in a returned binding.
     */
    @NonNull
    public final SubsamplingScaleImageView fragmentImagePopupContent;

    private FragmentPopupQuestionBinding(@NonNull LinearLayout rootView,
            @NonNull SubsamplingScaleImageView fragmentImagePopupContent) {
        this.rootView = rootView;
        this.fragmentImagePopupContent = fragmentImagePopupContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPopupQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPopupQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is applied after inflating, so a null parent is a problem only when attaching
        // is requested.
        View root = inflater.inflate(R.layout.fragment_popup_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPopupQuestionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.fragment_image_popup_content;
            // This is the only view that can be missing, so any failure message names
            // fragment_image_popup_content.
            SubsamplingScaleImageView fragmentImagePopupContent = ViewBindings.findChildViewById(rootView, id);
            if (fragmentImagePopupContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new FragmentPopupQuestionBinding((LinearLayout) rootView,
                    fragmentImagePopupContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
