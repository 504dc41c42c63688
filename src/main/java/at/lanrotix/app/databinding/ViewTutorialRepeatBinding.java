/*
 * Binds the repeat-tutorial layout, a LinearLayout holding a ViewPager, three page LinearLayouts
 * and a next Button, and exposes each as a final field. Both inflate overloads lead into bind.
 * bind looks up every child by id, throws naming the first absent one, and otherwise builds the
 * binding through the private constructor. No adapter or listener is set here; the class only
 * holds the references.
 */
package at.lanrotix.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import at.lanrotix.app.R;

public final class ViewTutorialRepeatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button viewTutorialRepeatNext;

  /**
   * The three page fields are declared and passed in alphabetical order (one, three, two), not
   * page order, so keep that in mind when matching constructor arguments.
   */
  @NonNull
  public final LinearLayout viewTutorialRepeatPageOne;

  @NonNull
  public final LinearLayout viewTutorialRepeatPageThree;

  @NonNull
  public final LinearLayout viewTutorialRepeatPageTwo;

  @NonNull
  public final ViewPager viewTutorialRepeatPager;

  private ViewTutorialRepeatBinding(@NonNull LinearLayout rootView,
      @NonNull Button viewTutorialRepeatNext, @NonNull LinearLayout viewTutorialRepeatPageOne,
      @NonNull LinearLayout viewTutorialRepeatPageThree,
      @NonNull LinearLayout viewTutorialRepeatPageTwo, @NonNull ViewPager viewTutorialRepeatPager) {
    this.rootView = rootView;
    this.viewTutorialRepeatNext = viewTutorialRepeatNext;
    this.viewTutorialRepeatPageOne = viewTutorialRepeatPageOne;
    this.viewTutorialRepeatPageThree = viewTutorialRepeatPageThree;
    this.viewTutorialRepeatPageTwo = viewTutorialRepeatPageTwo;
    this.viewTutorialRepeatPager = viewTutorialRepeatPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTutorialRepeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTutorialRepeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. The inflater never attaches, and addView does so
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tutorial_repeat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTutorialRepeatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order: next, page one, page three, page two, pager. A break exits to the
    // throw with id left at the failed lookup, so a layout missing both page two and the pager
    // reports page two.
    missingId: {
      id = R.id.view_tutorial_repeat_next;
      Button viewTutorialRepeatNext = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorialRepeatNext == null) {
        break missingId;
      }

      id = R.id.view_tutorial_repeat_page_one;
      LinearLayout viewTutorialRepeatPageOne = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorialRepeatPageOne == null) {
        break missingId;
      }

      id = R.id.view_tutorial_repeat_page_three;
      LinearLayout viewTutorialRepeatPageThree = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorialRepeatPageThree == null) {
        break missingId;
      }

      id = R.id.view_tutorial_repeat_page_two;
      LinearLayout viewTutorialRepeatPageTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorialRepeatPageTwo == null) {
        break missingId;
      }

      id = R.id.view_tutorial_repeat_pager;
      ViewPager viewTutorialRepeatPager = ViewBindings.findChildViewById(rootView, id);
      if (viewTutorialRepeatPager == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root handed to bind is not a LinearLayout.
      return new ViewTutorialRepeatBinding((LinearLayout) rootView, viewTutorialRepeatNext,
          viewTutorialRepeatPageOne, viewTutorialRepeatPageThree, viewTutorialRepeatPageTwo,
          viewTutorialRepeatPager);
    }
    // Resolves the numeric id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
