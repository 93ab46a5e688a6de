/*
 * Gives typed access to the views of the activity_sign_up layout. bind resolves five children by
 * id in a fixed order and turns the header's root view into a nested binding. It constructs the
 * instance only when every lookup has succeeded, and the inflate overloads reach bind after
 * inflating the layout. The first id not found ends the lookups and is named in a
 * NullPointerException.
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
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for R.layout.activity_sign_up with a CoordinatorLayout root. The header is the same
 * included layout type as in sign-in and is bound through LayoutHeaderImageBrirovioBinding.
 */
public final class ActivitySignUpBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a CoordinatorLayout, the type bind casts the incoming view to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout signUpAppbarLayout;

  @NonNull
  public final CollapsingToolbarLayout signUpCollapsingToolbarLayout;

  @NonNull
  public final FragmentContainerView signUpFragmentContainerView;

  @NonNull
  public final LayoutHeaderImageBrirovioBinding signUpHeader;

  @NonNull
  public final MaterialToolbar signUpToolbar;

  private ActivitySignUpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout signUpAppbarLayout,
      @NonNull CollapsingToolbarLayout signUpCollapsingToolbarLayout,
      @NonNull FragmentContainerView signUpFragmentContainerView,
      @NonNull LayoutHeaderImageBrirovioBinding signUpHeader,
      @NonNull MaterialToolbar signUpToolbar) {
    this.rootView = rootView;
    this.signUpAppbarLayout = signUpAppbarLayout;
    this.signUpCollapsingToolbarLayout = signUpCollapsingToolbarLayout;
    this.signUpFragmentContainerView = signUpFragmentContainerView;
    this.signUpHeader = signUpHeader;
    this.signUpToolbar = signUpToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. parent still lets the inflater produce layout params for
    // the root, and attaching happens only through addView. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run app bar, collapsing toolbar, fragment container, header, then toolbar. With the
    // app bar and toolbar both absent, id still holds signUpAppbarLayout when the block exits.
    missingId: {
      id = R.id.signUpAppbarLayout;
      AppBarLayout signUpAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpAppbarLayout == null) {
        break missingId;
      }

      id = R.id.signUpCollapsingToolbarLayout;
      CollapsingToolbarLayout signUpCollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (signUpCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.signUpFragmentContainerView;
      FragmentContainerView signUpFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (signUpFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.signUpHeader;
      // Only the header's root view is found here; it is typed as View and interpreted by the
      // nested binding.
      View signUpHeader = ViewBindings.findChildViewById(rootView, id);
      if (signUpHeader == null) {
        break missingId;
      }
      // Runs before signUpToolbar is looked up, so an exception from the nested bind surfaces
      // ahead of a missing toolbar.
      LayoutHeaderImageBrirovioBinding binding_signUpHeader = LayoutHeaderImageBrirovioBinding.bind(signUpHeader);

      id = R.id.signUpToolbar;
      MaterialToolbar signUpToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signUpToolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivitySignUpBinding((CoordinatorLayout) rootView, signUpAppbarLayout,
          signUpCollapsingToolbarLayout, signUpFragmentContainerView, binding_signUpHeader,
          signUpToolbar);
    }
    // The resource name, in package:id/entry form, is appended to a fixed message with concat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
