/*
 * Binds the views of the layout_package_item layout. The inflate overloads create the view tree
 * from that layout and pass its root to bind. bind finds the delete button, image view and text
 * view by id and stores them, together with the root, in final fields. A caller either inflates
 * through this class or hands an already inflated root to bind; either way every field is set
 * before the object exists, or construction ends in an exception.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutPackageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final ImageView hasImageView;

  @NonNull
  public final AppCompatTextView identicationText;

  private LayoutPackageItemBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton deleteButton, @NonNull ImageView hasImageView,
      @NonNull AppCompatTextView identicationText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.hasImageView = hasImageView;
    this.identicationText = identicationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container to resolve the root's layout_ attributes
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because with attachToRoot true it would return
    // parent rather than the new root, and bind would then search the wrong tree; the parent is
    // still passed so the root gets layout params built for it.
    View root = inflater.inflate(R.layout.layout_package_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPackageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.deleteButton;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.hasImageView;
      ImageView hasImageView = ViewBindings.findChildViewById(rootView, id);
      if (hasImageView == null) {
        break missingId;
      }

      id = R.id.identicationText;
      AppCompatTextView identicationText = ViewBindings.findChildViewById(rootView, id);
      if (identicationText == null) {
        break missingId;
      }

      return new LayoutPackageItemBinding((LinearLayout) rootView, deleteButton, hasImageView,
          identicationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
