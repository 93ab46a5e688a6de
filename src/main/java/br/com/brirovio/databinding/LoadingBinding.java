/*
 * Wraps the loading layout, whose root is a LinearLayoutCompat. The exposed
 * activityDriverInfoLlLoadingView is that root itself, so bind performs no child lookups; it only
 * checks for null and casts.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import br.com.brirovio.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat activityDriverInfoLlLoadingView;

  private LoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityDriverInfoLlLoadingView) {
    this.rootView = rootView;
    this.activityDriverInfoLlLoadingView = activityDriverInfoLlLoadingView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout root itself, while parent only supplies
    // layout parameters. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no lookup because the view with this id is the root, so the same object fills both
    // fields. A root of another type throws ClassCastException.
    LinearLayoutCompat activityDriverInfoLlLoadingView = (LinearLayoutCompat) rootView;
    return new LoadingBinding((LinearLayoutCompat) rootView, activityDriverInfoLlLoadingView);
  }
}
