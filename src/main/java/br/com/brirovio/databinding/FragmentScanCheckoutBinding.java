/*
 * Inflates the checkout scan layout and holds its ConstraintLayout root with a custom
 * PressConfirmButton, a TabLayout, a MaterialButton and a RecyclerView. nestedScrollView is the
 * root itself rather than a child. Both inflate overloads end in bind. bind resolves four ids in
 * order and throws naming the first one it cannot find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.PressConfirmButton;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentScanCheckoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressConfirmButton finishButton;

  /**
   * Holds the same object as rootView; bind assigns it from the root with no id lookup.
   */
  @NonNull
  public final ConstraintLayout nestedScrollView;

  @NonNull
  public final TabLayout scanTabLayout;

  @NonNull
  public final MaterialButton seeInstructions;

  @NonNull
  public final RecyclerView volumesRecyclerView;

  private FragmentScanCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressConfirmButton finishButton, @NonNull ConstraintLayout nestedScrollView,
      @NonNull TabLayout scanTabLayout, @NonNull MaterialButton seeInstructions,
      @NonNull RecyclerView volumesRecyclerView) {
    this.rootView = rootView;
    this.finishButton = finishButton;
    this.nestedScrollView = nestedScrollView;
    this.scanTabLayout = scanTabLayout;
    this.seeInstructions = seeInstructions;
    this.volumesRecyclerView = volumesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater; parent only supplies LayoutParams. When
    // attachToParent is true it is added next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scan_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanCheckoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it at the first missing view. For example, a
    // present finishButton with an absent scanTabLayout leaves id at R.id.scanTabLayout.
    missingId: {
      id = R.id.finishButton;
      PressConfirmButton finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      // No lookup and no id change happen here, so this step can never cause the missing-view
      // exception. Its only failure is ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout nestedScrollView = (ConstraintLayout) rootView;

      id = R.id.scanTabLayout;
      TabLayout scanTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanTabLayout == null) {
        break missingId;
      }

      id = R.id.seeInstructions;
      MaterialButton seeInstructions = ViewBindings.findChildViewById(rootView, id);
      if (seeInstructions == null) {
        break missingId;
      }

      id = R.id.volumesRecyclerView;
      RecyclerView volumesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (volumesRecyclerView == null) {
        break missingId;
      }

      // rootView and nestedScrollView are passed as the same instance, so getRoot and
      // nestedScrollView return one view.
      return new FragmentScanCheckoutBinding((ConstraintLayout) rootView, finishButton,
          nestedScrollView, scanTabLayout, seeInstructions, volumesRecyclerView);
    }
    // Only reachable by a break. Turns the int id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
