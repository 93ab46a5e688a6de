/*
 * Inflates the second reverse-collection page layout and holds its ConstraintLayout root with one
 * ImageView and two TextViews. Both inflate overloads funnel into bind, which resolves each child
 * by id in declaration order. It returns a complete instance, or it throws with the name of the
 * first id it could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentPageTwoReverseCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView rememberRegisterPackageText;

  @NonNull
  public final TextView textView2;

  private FragmentPageTwoReverseCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView rememberRegisterPackageText,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rememberRegisterPackageText = rememberRegisterPackageText;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageTwoReverseCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with no parent and no attachment, leaving the root
    // without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageTwoReverseCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. Attaching happens in the next step, only when
    // asked, and then parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_page_two_reverse_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageTwoReverseCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and each one sets id first. For example, with imageView present
    // and rememberRegisterPackageText absent, the break leaves id at
    // R.id.rememberRegisterPackageText and textView2 is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rememberRegisterPackageText;
      TextView rememberRegisterPackageText = ViewBindings.findChildViewById(rootView, id);
      if (rememberRegisterPackageText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Casting requires the root element to be a ConstraintLayout; otherwise this line throws
      // ClassCastException.
      return new FragmentPageTwoReverseCollectionBinding((ConstraintLayout) rootView, imageView,
          rememberRegisterPackageText, textView2);
    }
    // Entered only after a break. The resource name replaces the raw int so the failure names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
