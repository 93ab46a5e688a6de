/*
 * Binds fragment_messages_header, a layout whose root is a single TextView with no children;
 * inflate creates it and bind wraps the root without any child lookups.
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

/**
 * Binds fragment_messages_header. Every listed view is required and fixed at construction.
 */
public final class FragmentMessagesHeaderBinding implements ViewBinding {
  /**
   * The only view in this layout; getRoot returns it typed as TextView.
   */
  @NonNull
  private final TextView rootView;

  private FragmentMessagesHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params; the addView below runs only when attachToParent
    // is true and then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_messages_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No child lookup happens here; the cast fails if the view is not a TextView.
   */
  @NonNull
  public static FragmentMessagesHeaderBinding bind(@NonNull View rootView) {
    // Needed because casting null to TextView succeeds, so without this check a null root would be
    // stored despite the annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMessagesHeaderBinding((TextView) rootView);
  }
}
