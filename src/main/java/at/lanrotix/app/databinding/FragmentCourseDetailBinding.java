/*
 * Binds the course detail screen, whose root is a ScrollView, to typed fields for its buttons,
 * texts and cover image. inflate creates the tree from R.layout.fragment_course_detail and passes
 * the root to bind. bind checks twelve ids in declaration order and builds the binding only if all
 * are found; otherwise it throws naming the first absent id. Unlike the course screen binding, no
 * field here is the root itself and there is no nested include.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.lanrotix.app.R;

public final class FragmentCourseDetailBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; every other field is a descendant found by id.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button courseDetailAddTeacher;

  @NonNull
  public final TextView courseDetailClass;

  @NonNull
  public final ImageView courseDetailCover;

  @NonNull
  public final TextView courseDetailDescription;

  @NonNull
  public final Button courseDetailDetails;

  @NonNull
  public final Button courseDetailLeave;

  @NonNull
  public final Button courseDetailLeaveClass;

  @NonNull
  public final TextView courseDetailPublisher;

  @NonNull
  public final Button courseDetailShare;

  @NonNull
  public final Button courseDetailStore;

  @NonNull
  public final TextView courseDetailTitle;

  @NonNull
  public final Button courseDetailViewBook;

  /**
   * Only bind calls this, after each lookup has returned a non-null view, so every field is
   * non-null for the binding's whole life.
   */
  private FragmentCourseDetailBinding(@NonNull ScrollView rootView,
      @NonNull Button courseDetailAddTeacher, @NonNull TextView courseDetailClass,
      @NonNull ImageView courseDetailCover, @NonNull TextView courseDetailDescription,
      @NonNull Button courseDetailDetails, @NonNull Button courseDetailLeave,
      @NonNull Button courseDetailLeaveClass, @NonNull TextView courseDetailPublisher,
      @NonNull Button courseDetailShare, @NonNull Button courseDetailStore,
      @NonNull TextView courseDetailTitle, @NonNull Button courseDetailViewBook) {
    this.rootView = rootView;
    this.courseDetailAddTeacher = courseDetailAddTeacher;
    this.courseDetailClass = courseDetailClass;
    this.courseDetailCover = courseDetailCover;
    this.courseDetailDescription = courseDetailDescription;
    this.courseDetailDetails = courseDetailDetails;
    this.courseDetailLeave = courseDetailLeave;
    this.courseDetailLeaveClass = courseDetailLeaveClass;
    this.courseDetailPublisher = courseDetailPublisher;
    this.courseDetailShare = courseDetailShare;
    this.courseDetailStore = courseDetailStore;
    this.courseDetailTitle = courseDetailTitle;
    this.courseDetailViewBook = courseDetailViewBook;
  }

  /**
   * Returns the ScrollView given to bind; the cast in bind is what guarantees this type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, for callers that add the root themselves.
   */
  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so the inflater returns the layout root, which bind needs, rather than the
    // parent; attaching happens next if asked.
    View root = inflater.inflate(R.layout.fragment_course_detail, parent, false);
    // This branch needs a non-null parent; a null parent with attachToParent true throws before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException if any of the twelve ids is absent under the root, and
   * ClassCastException if a found view or the root has a type other than the declared one.
   */
  @NonNull
  public static FragmentCourseDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.course_detail_add_teacher;
      Button courseDetailAddTeacher = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailAddTeacher == null) {
        break missingId;
      }

      id = R.id.course_detail_class;
      TextView courseDetailClass = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailClass == null) {
        break missingId;
      }

      id = R.id.course_detail_cover;
      ImageView courseDetailCover = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailCover == null) {
        break missingId;
      }

      id = R.id.course_detail_description;
      TextView courseDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailDescription == null) {
        break missingId;
      }

      id = R.id.course_detail_details;
      Button courseDetailDetails = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailDetails == null) {
        break missingId;
      }

      id = R.id.course_detail_leave;
      Button courseDetailLeave = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLeave == null) {
        break missingId;
      }

      id = R.id.course_detail_leave_class;
      Button courseDetailLeaveClass = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailLeaveClass == null) {
        break missingId;
      }

      id = R.id.course_detail_publisher;
      TextView courseDetailPublisher = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailPublisher == null) {
        break missingId;
      }

      id = R.id.course_detail_share;
      Button courseDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailShare == null) {
        break missingId;
      }

      id = R.id.course_detail_store;
      Button courseDetailStore = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailStore == null) {
        break missingId;
      }

      id = R.id.course_detail_title;
      TextView courseDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailTitle == null) {
        break missingId;
      }

      id = R.id.course_detail_view_book;
      Button courseDetailViewBook = ViewBindings.findChildViewById(rootView, id);
      if (courseDetailViewBook == null) {
        break missingId;
      }

      // All twelve lookups passed; the root cast here is the only place a root that is not a
      // ScrollView is rejected.
      return new FragmentCourseDetailBinding((ScrollView) rootView, courseDetailAddTeacher,
          courseDetailClass, courseDetailCover, courseDetailDescription, courseDetailDetails,
          courseDetailLeave, courseDetailLeaveClass, courseDetailPublisher, courseDetailShare,
          courseDetailStore, courseDetailTitle, courseDetailViewBook);
    }
    // Because id is reassigned before each lookup, it names the view whose search just failed;
    // e.g. if only course_detail_share is missing, the first eight lookups pass and the message
    // ends in id/course_detail_share.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing at bind time means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
