/*
 * Connects a CourseDetailView to the widgets in its layout and routes button taps to the view's
 * handler methods, then undoes all of it in unbind. The constructor looks up five display widgets
 * and seven buttons by resource id and writes them into the target's fields. For each button it
 * installs a DebouncingOnClickListener that calls one target method, and it keeps that button's
 * View in a field of its own so unbind can detach the listener later. unbind may run only once per
 * binding; a second call throws IllegalStateException.
 */
package at.lanrotix.app.ui.parts.coursedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import at.lanrotix.app.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class CourseDetailView_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private CourseDetailView target;

  /**
   * Kept only so unbind can remove the click listener from the store button; the six View fields
   * below serve the same purpose for their buttons.
   */
  private View storeView;

  private View viewBookView;

  private View detailsView;

  private View shareView;

  private View addTeacherView;

  private View leaveView;

  private View leaveClassView;

  /**
   * Uses the target itself as the root to search, so the target must already contain the
   * course_detail views as descendants when this runs.
   */
  public CourseDetailView_ViewBinding(CourseDetailView target) {
    this(target, target);
  }

  public CourseDetailView_ViewBinding(final CourseDetailView target, View source) {
    this.target = target;

    // Reused for each button: it holds the found view between lookup, cast, storing for unbind and
    // listener registration.
    View view;
    // A required lookup throws if the id is missing or the view has another type, and the quoted
    // description names the field in the message, so a layout change that drops or retypes a view
    // fails here instead of leaving a null field.
    target.titleText = Utils.findRequiredViewAsType(source, R.id.course_detail_title, "field 'titleText'", TextView.class);
    target.publisherText = Utils.findRequiredViewAsType(source, R.id.course_detail_publisher, "field 'publisherText'", TextView.class);
    target.classText = Utils.findRequiredViewAsType(source, R.id.course_detail_class, "field 'classText'", TextView.class);
    target.coverImage = Utils.findRequiredViewAsType(source, R.id.course_detail_cover, "field 'coverImage'", ImageView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.course_detail_description, "field 'descriptionText'", TextView.class);
    // The raw View is found first and cast separately because the untyped reference is also stored
    // for unbind and given the listener; the description names both the field and the handler
    // because one view serves both.
    view = Utils.findRequiredView(source, R.id.course_detail_store, "field 'storeButton' and method 'onGoToStore$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    target.storeButton = Utils.castView(view, R.id.course_detail_store, "field 'storeButton'", Button.class);
    storeView = view;
    // DebouncingOnClickListener ignores taps that arrive before the main thread has handled the
    // first one, so a quick double tap calls the store handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoToStore$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_view_book, "field 'viewBookButton' and method 'onViewBook$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    target.viewBookButton = Utils.castView(view, R.id.course_detail_view_book, "field 'viewBookButton'", Button.class);
    viewBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewBook$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_details, "field 'detailsButton' and method 'onDetails$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    target.detailsButton = Utils.castView(view, R.id.course_detail_details, "field 'detailsButton'", Button.class);
    detailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDetails$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_share, "field 'shareButton' and method 'onShare$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    target.shareButton = Utils.castView(view, R.id.course_detail_share, "field 'shareButton'", Button.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShare$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_add_teacher, "field 'addTeacherButton' and method 'onAddTeacher$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    target.addTeacherButton = Utils.castView(view, R.id.course_detail_add_teacher, "field 'addTeacherButton'", Button.class);
    addTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddTeacher$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_leave, "field 'leaveButton' and method 'onLeave$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    target.leaveButton = Utils.castView(view, R.id.course_detail_leave, "field 'leaveButton'", Button.class);
    leaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeave$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
    view = Utils.findRequiredView(source, R.id.course_detail_leave_class, "field 'leaveClassButton' and method 'onLeaveClass$app_cubtlrfpbs6v9zd5fvjglql32Release'");
    target.leaveClassButton = Utils.castView(view, R.id.course_detail_leave_class, "field 'leaveClassButton'", Button.class);
    leaveClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeaveClass$app_cubtlrfpbs6v9zd5fvjglql32Release();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the steps below can still null
    // out its widget references.
    CourseDetailView target = this.target;
    // Clearing the field right after this check is what makes a repeated unbind end up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the layout's views be freed while the target object lives on;
    // after unbind these fields of the target read as null.
    target.titleText = null;
    target.publisherText = null;
    target.classText = null;
    target.coverImage = null;
    target.descriptionText = null;
    target.storeButton = null;
    target.viewBookButton = null;
    target.detailsButton = null;
    target.shareButton = null;
    target.addTeacherButton = null;
    target.leaveButton = null;
    target.leaveClassButton = null;

    // Each anonymous listener holds the target, so the listeners are removed too; otherwise a view
    // that outlives unbind would still call into the old target.
    storeView.setOnClickListener(null);
    storeView = null;
    viewBookView.setOnClickListener(null);
    viewBookView = null;
    detailsView.setOnClickListener(null);
    detailsView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    addTeacherView.setOnClickListener(null);
    addTeacherView = null;
    leaveView.setOnClickListener(null);
    leaveView = null;
    leaveClassView.setOnClickListener(null);
    leaveClassView = null;
  }
}
