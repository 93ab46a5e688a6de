/*
 * Binds spinner_dropdown_item_occurrence, a layout consisting of a single CheckedTextView. The
 * exposed text1 view is the root itself, so bind needs no lookups and fails only on a null root or
 * a root of another type.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.brirovio.R;

public final class SpinnerDropdownItemOccurrenceBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text1;

  private SpinnerDropdownItemOccurrenceBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets the inflated CheckedTextView come back as the root. parent only
    // supplies layout parameters unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.spinner_dropdown_item_occurrence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemOccurrenceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the same object as the root. The cast throws ClassCastException if the layout's
    // root is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;
    return new SpinnerDropdownItemOccurrenceBinding((CheckedTextView) rootView, text1);
  }
}
