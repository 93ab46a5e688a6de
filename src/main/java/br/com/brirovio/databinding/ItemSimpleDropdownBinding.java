/*
 * Wraps item_simple_dropdown, whose root is itself a single TextView. The binding therefore has no
 * child fields, and getRoot returns that TextView.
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

public final class ItemSimpleDropdownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSimpleDropdownBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; addView attaches the root afterwards
   * when asked, so a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ItemSimpleDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_simple_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes no child lookups. A null view throws NullPointerException with the message "rootView",
   * and a view that is not a TextView throws ClassCastException at the cast.
   */
  @NonNull
  public static ItemSimpleDropdownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSimpleDropdownBinding((TextView) rootView);
  }
}
