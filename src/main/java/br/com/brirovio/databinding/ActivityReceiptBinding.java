/*
 * Wraps the activity_receipt layout, rooted at a CoordinatorLayout, in a holder that exposes its
 * app bar, toolbar and fragment container. The inflate overloads create the view tree and pass it
 * to bind, which can also be called directly on an existing tree. bind looks up the three required
 * children in a fixed order. It then either returns a holder with all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityReceiptBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout receiptAppBar;

  @NonNull
  public final FragmentContainerView receiptFragmentContainerView;

  @NonNull
  public final MaterialToolbar receiptToolbar;

  private ActivityReceiptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout receiptAppBar,
      @NonNull FragmentContainerView receiptFragmentContainerView,
      @NonNull MaterialToolbar receiptToolbar) {
    this.rootView = rootView;
    this.receiptAppBar = receiptAppBar;
    this.receiptFragmentContainerView = receiptFragmentContainerView;
    this.receiptToolbar = receiptToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes inflate return the new root rather than parent, which is
    // what bind needs. Attaching is done by hand below, so a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReceiptBinding bind(@NonNull View rootView) {
    int id;
    // A miss stores its id and breaks out of this labeled block to the throw after it, so a layout
    // missing several views reports only the first in this order. The success path casts the root
    // to CoordinatorLayout, which throws ClassCastException for any other root type.
    missingId: {
      AppBarLayout receiptAppBar = ViewBindings.findChildViewById(rootView, R.id.receiptAppBar);
      if (receiptAppBar == null) {
        id = R.id.receiptAppBar;
        break missingId;
      }
      FragmentContainerView receiptFragmentContainerView = ViewBindings.findChildViewById(rootView, R.id.receiptFragmentContainerView);
      if (receiptFragmentContainerView == null) {
        id = R.id.receiptFragmentContainerView;
        break missingId;
      }
      MaterialToolbar receiptToolbar = ViewBindings.findChildViewById(rootView, R.id.receiptToolbar);
      if (receiptToolbar == null) {
        id = R.id.receiptToolbar;
        break missingId;
      }
      return new ActivityReceiptBinding((CoordinatorLayout) rootView, receiptAppBar,
          receiptFragmentContainerView, receiptToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
