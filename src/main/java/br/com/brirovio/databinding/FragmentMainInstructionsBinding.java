/*
 * Binds fragment_main_instructions, a LinearLayout root holding a ViewPager and a CircleIndicator
 * page indicator. inflate creates the tree, and bind resolves the two children, pageIndicator
 * first. bind returns the binding or throws a NullPointerException with the missing ID's resource
 * name.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import br.com.brirovio.R;

/**
 * Binds fragment_main_instructions. Every listed view is required and fixed at construction.
 */
public final class FragmentMainInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * From the circleindicator library; this binding only stores it and does not link it to
   * viewPager.
   */
  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainInstructionsBinding(@NonNull LinearLayout rootView,
      @NonNull CircleIndicator pageIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the root is added below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainInstructionsBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so the error path below reports the right one.
    int id;
    missingId: {
      id = R.id.pageIndicator;
      CircleIndicator pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // A non-LinearLayout root makes this cast throw ClassCastException after both children were
      // found.
      return new FragmentMainInstructionsBinding((LinearLayout) rootView, pageIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
