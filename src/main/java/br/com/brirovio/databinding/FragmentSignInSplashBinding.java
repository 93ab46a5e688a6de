/*
 * Wraps the splash layout's FrameLayout root in a ViewBinding that holds no child references.
 * inflate loads R.layout.fragment_sign_in_splash and passes the root to bind, which only checks
 * the root and casts it.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.brirovio.R;

public final class FragmentSignInSplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSignInSplashBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInSplashBinding bind(@NonNull View rootView) {
    // With no child views to look up, this explicit check is the only guard against a null root.
    // It fails fast with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSignInSplashBinding((FrameLayout) rootView);
  }
}
