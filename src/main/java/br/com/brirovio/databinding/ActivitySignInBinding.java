/*
 * Gives typed access to the views of the activity_sign_in layout, which has a LinearLayout root.
 * bind looks up four children. One of them, the header, is an included layout, so bind finds its
 * root as a plain View and wraps it in a LayoutHeaderImageBrirovioBinding before the lookups
 * continue.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView signInFragmentContainerView;

  /**
   * Holds a nested binding, not a view; its own fields reach the views inside the included header.
   */
  @NonNull
  public final LayoutHeaderImageBrirovioBinding signInHeader;

  @NonNull
  public final MaterialToolbar signInToolbar;

  @NonNull
  public final AppBarLayout signinAppbarLayout;

  private ActivitySignInBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView signInFragmentContainerView,
      @NonNull LayoutHeaderImageBrirovioBinding signInHeader,
      @NonNull MaterialToolbar signInToolbar, @NonNull AppBarLayout signinAppbarLayout) {
    this.rootView = rootView;
    this.signInFragmentContainerView = signInFragmentContainerView;
    this.signInHeader = signInHeader;
    this.signInToolbar = signInToolbar;
    this.signinAppbarLayout = signinAppbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, attaches with addView only when asked, then binds. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The fragment container is checked before the header, so a layout missing both reports the
    // container's id.
    missingId: {
      id = R.id.signInFragmentContainerView;
      FragmentContainerView signInFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (signInFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.signInHeader;
      // Typed as View because only the included layout's root is needed here; its concrete type is
      // left to the nested binding.
      View signInHeader = ViewBindings.findChildViewById(rootView, id);
      if (signInHeader == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar and app bar are checked, so anything it throws
      // propagates before those lookups.
      LayoutHeaderImageBrirovioBinding binding_signInHeader = LayoutHeaderImageBrirovioBinding.bind(signInHeader);

      id = R.id.signInToolbar;
      MaterialToolbar signInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (signInToolbar == null) {
        break missingId;
      }

      id = R.id.signinAppbarLayout;
      AppBarLayout signinAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (signinAppbarLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens last and throws ClassCastException for a different root
      // type.
      return new ActivitySignInBinding((LinearLayout) rootView, signInFragmentContainerView,
          binding_signInHeader, signInToolbar, signinAppbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
