/*
 * Binds the fragment_gris_status layout, whose NestedScrollView root contains a button, two text
 * views, a plain View and an included sub-layout. The inflate overloads inflate the layout and
 * delegate to bind. bind finds each child by ID, wraps the included view in an
 * ItemDriverRegisterStatusBinding, and returns the assembled binding or throws naming the first
 * missing ID.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentGrisStatusBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button grisStatusButton;

  @NonNull
  public final TextView grisStatusDescription;

  /**
   * Holds a nested binding rather than the included root View; the nested binding is built from
   * that view during bind.
   */
  @NonNull
  public final ItemDriverRegisterStatusBinding grisStatusInclude;

  @NonNull
  public final TextView grisStatusTitle;

  @NonNull
  public final View view4;

  private FragmentGrisStatusBinding(@NonNull NestedScrollView rootView,
      @NonNull Button grisStatusButton, @NonNull TextView grisStatusDescription,
      @NonNull ItemDriverRegisterStatusBinding grisStatusInclude,
      @NonNull TextView grisStatusTitle, @NonNull View view4) {
    this.rootView = rootView;
    this.grisStatusButton = grisStatusButton;
    this.grisStatusDescription = grisStatusDescription;
    this.grisStatusInclude = grisStatusInclude;
    this.grisStatusTitle = grisStatusTitle;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrisStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrisStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView that follows does, provided parent is
    // non-null.
    View root = inflater.inflate(R.layout.fragment_gris_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrisStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.grisStatusButton;
      Button grisStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (grisStatusButton == null) {
        break missingId;
      }

      id = R.id.grisStatusDescription;
      TextView grisStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (grisStatusDescription == null) {
        break missingId;
      }

      id = R.id.grisStatusInclude;
      // Looked up as a plain View, since its typed wrapper comes from the nested binding built
      // next.
      View grisStatusInclude = ViewBindings.findChildViewById(rootView, id);
      if (grisStatusInclude == null) {
        break missingId;
      }
      // The included root found above is handed to ItemDriverRegisterStatusBinding.bind. id is not
      // updated for that call, so it still holds grisStatusInclude while the nested binding is
      // built.
      ItemDriverRegisterStatusBinding binding_grisStatusInclude = ItemDriverRegisterStatusBinding.bind(grisStatusInclude);

      id = R.id.grisStatusTitle;
      TextView grisStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (grisStatusTitle == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // All five children were found at this point; the root must be a NestedScrollView for this
      // cast to succeed.
      return new FragmentGrisStatusBinding((NestedScrollView) rootView, grisStatusButton,
          grisStatusDescription, binding_grisStatusInclude, grisStatusTitle, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
