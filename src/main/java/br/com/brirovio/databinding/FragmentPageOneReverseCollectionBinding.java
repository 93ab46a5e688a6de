/*
 * Inflates the first reverse-collection page layout and holds typed references to its
 * ConstraintLayout root, one ImageView and two TextViews. Both inflate overloads end in bind. bind
 * looks up each child by resource id in a fixed order and builds the instance only when all three
 * are found. Otherwise it throws, naming the first id that is missing.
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

/**
 * Instances come only from bind, so every public field is non-null once an instance exists.
 */
public final class FragmentPageOneReverseCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView scanLabelForAddDeliveryText;

  @NonNull
  public final TextView textView2;

  private FragmentPageOneReverseCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull TextView scanLabelForAddDeliveryText,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.scanLabelForAddDeliveryText = scanLabelForAddDeliveryText;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root gets no LayoutParams from a
   * container.
   */
  @NonNull
  public static FragmentPageOneReverseCollectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageOneReverseCollectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies LayoutParams and the view is
    // attached separately below. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_page_one_reverse_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageOneReverseCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so on a break id holds the first view not found. For
    // example, if imageView is found but scanLabelForAddDeliveryText is not, id is
    // R.id.scanLabelForAddDeliveryText when the block exits.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.scanLabelForAddDeliveryText;
      TextView scanLabelForAddDeliveryText = ViewBindings.findChildViewById(rootView, id);
      if (scanLabelForAddDeliveryText == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new FragmentPageOneReverseCollectionBinding((ConstraintLayout) rootView, imageView,
          scanLabelForAddDeliveryText, textView2);
    }
    // Reached only through a break. Turns the int id into its full resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
