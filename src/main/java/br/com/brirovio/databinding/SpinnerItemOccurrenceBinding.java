/*
 * Binds spinner_item_occurrence, a layout whose only view is a TextView root, exposed as
 * ulOTypeItem. bind skips id lookups entirely: after a null check, it casts the root and stores it
 * in both fields.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.brirovio.R;

public final class SpinnerItemOccurrenceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ulOTypeItem;

  private SpinnerItemOccurrenceBinding(@NonNull TextView rootView, @NonNull TextView ulOTypeItem) {
    this.rootView = rootView;
    this.ulOTypeItem = ulOTypeItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, and the view returned is the TextView root. It is
    // attached only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_occurrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemOccurrenceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ulOTypeItem and rootView are one object, and a non-TextView root throws ClassCastException.
    TextView ulOTypeItem = (TextView) rootView;
    return new SpinnerItemOccurrenceBinding((TextView) rootView, ulOTypeItem);
  }
}
