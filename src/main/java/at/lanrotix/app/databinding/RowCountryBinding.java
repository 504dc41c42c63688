/*
 * Binds the row_country layout, a LinearLayout root holding a single TextView found by the id
 * row_country_name. inflate creates the tree and passes it to bind. bind returns the binding, or
 * throws a NullPointerException naming that id when the text view is absent.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class RowCountryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView rowCountryName;

    private RowCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView rowCountryName) {
        this.rootView = rootView;
        this.rowCountryName = rowCountryName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the row that parent's layout parameters without
        // attaching it; addView attaches it only when asked.
        View root = inflater.inflate(R.layout.row_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowCountryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.row_country_name;
            TextView rowCountryName = ViewBindings.findChildViewById(rootView, id);
            if (rowCountryName == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new RowCountryBinding((LinearLayout) rootView, rowCountryName);
        }
        // With a single lookup, id is always row_country_name when this line runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
