/*
 * Holds the status layout's FrameLayout root and binds no child views. Both inflate overloads
 * finish in bind, which rejects a null view with a NullPointerException and otherwise casts it to
 * FrameLayout.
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

public final class FragmentSignUpStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentSignUpStatusBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters. Any attaching happens on the next lines, so
    // root is the inflated view.
    View root = inflater.inflate(R.layout.fragment_sign_up_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpStatusBinding bind(@NonNull View rootView) {
    // There are no child ids to look up, so null is the only check before the cast. The cast fails
    // with ClassCastException for a view that is not a FrameLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentSignUpStatusBinding((FrameLayout) rootView);
  }
}
