/*
 * Binds the fragment_course_add layout, whose root is a ScrollView, to typed fields. The fields
 * are a code entry field, an image, an input container, a scan image button, a submit button and a
 * text view. inflate creates the tree and hands it to bind. bind looks up the six children by ID
 * in a fixed order and either builds the binding or throws, naming the first absent ID.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentCourseAddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as EditText, so the view under this ID must be an EditText or a subclass, otherwise
   * the typed lookup throws ClassCastException.
   */
  @NonNull
  public final EditText fragmentCourseAddCode;

  @NonNull
  public final ImageView fragmentCourseAddImage;

  @NonNull
  public final LinearLayout fragmentCourseAddInputContainer;

  /**
   * Typed as ImageButton, separately from the plain Button used for submit, so swapping the two
   * views' types in the layout breaks bind.
   */
  @NonNull
  public final ImageButton fragmentCourseAddScan;

  @NonNull
  public final Button fragmentCourseAddSubmit;

  @NonNull
  public final TextView fragmentCourseAddText;

  private FragmentCourseAddBinding(@NonNull ScrollView rootView,
      @NonNull EditText fragmentCourseAddCode, @NonNull ImageView fragmentCourseAddImage,
      @NonNull LinearLayout fragmentCourseAddInputContainer,
      @NonNull ImageButton fragmentCourseAddScan, @NonNull Button fragmentCourseAddSubmit,
      @NonNull TextView fragmentCourseAddText) {
    this.rootView = rootView;
    this.fragmentCourseAddCode = fragmentCourseAddCode;
    this.fragmentCourseAddImage = fragmentCourseAddImage;
    this.fragmentCourseAddInputContainer = fragmentCourseAddInputContainer;
    this.fragmentCourseAddScan = fragmentCourseAddScan;
    this.fragmentCourseAddSubmit = fragmentCourseAddSubmit;
    this.fragmentCourseAddText = fragmentCourseAddText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCourseAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params during inflation; the manual addView below does the
    // attaching. When attachToParent is true, parent has to be non-null.
    View root = inflater.inflate(R.layout.fragment_course_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCourseAddBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
      int id;
      // id is updated before each lookup so a break leaves it naming the view that failed. The
      // order is code, image, input container, scan, submit, text, so if submit and text are both
      // missing, submit is reported.
      missingId: {
          id = R.id.fragment_course_add_code;
          EditText fragmentCourseAddCode = ViewBindings.findChildViewById(rootView, R.id.fragment_course_add_code);
          if (fragmentCourseAddCode == null) {
              break missingId;
          }

          id = R.id.fragment_course_add_image;
          ImageView fragmentCourseAddImage = ViewBindings.findChildViewById(rootView, R.id.fragment_course_add_image);
          if (fragmentCourseAddImage == null) {
              break missingId;
          }

          id = R.id.fragment_course_add_input_container;
          LinearLayout fragmentCourseAddInputContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_course_add_input_container);
          if (fragmentCourseAddInputContainer == null) {
              break missingId;
          }

          id = R.id.fragment_course_add_scan;
          ImageButton fragmentCourseAddScan = ViewBindings.findChildViewById(rootView, R.id.fragment_course_add_scan);
          if (fragmentCourseAddScan == null) {
              break missingId;
          }

          id = R.id.fragment_course_add_submit;
          Button fragmentCourseAddSubmit = ViewBindings.findChildViewById(rootView, R.id.fragment_course_add_submit);
          if (fragmentCourseAddSubmit == null) {
              break missingId;
          }

          id = R.id.fragment_course_add_text;
          TextView fragmentCourseAddText = ViewBindings.findChildViewById(rootView, R.id.fragment_course_add_text);
          if (fragmentCourseAddText == null) {
              break missingId;
          }

          // Because a ScrollView takes only one direct child, the six views sit deeper in the
          // tree, and the lookups above still find them because they search below the root. The
          // ScrollView cast comes last, so a wrong root type throws ClassCastException only when
          // no child is missing.
          return new FragmentCourseAddBinding((ScrollView) rootView, fragmentCourseAddCode,
                  fragmentCourseAddImage, fragmentCourseAddInputContainer, fragmentCourseAddScan,
                  fragmentCourseAddSubmit, fragmentCourseAddText);
      }
    // Only a break reaches this line. The failed numeric ID becomes a name of the form
    // <package>:id/fragment_course_add_submit for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
