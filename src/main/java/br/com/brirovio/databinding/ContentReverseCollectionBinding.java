/*
 * Inflates content_reverse_collection under a RelativeLayout root and binds four views: a confirm
 * button, the orders list, a progress LinearLayout and a tab bar. Either inflate overload passes
 * the new view to bind. bind looks up the four ids in declaration order and throws on the first
 * one missing, so a returned binding always has every field set.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.components.PressConfirmButton;

import com.google.android.material.tabs.TabLayout;

public final class ContentReverseCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PressConfirmButton confirmButton;

  @NonNull
  public final RecyclerView ordersRecyclerView;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TabLayout scanTabLayout;

  private ContentReverseCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull PressConfirmButton confirmButton, @NonNull RecyclerView ordersRecyclerView,
      @NonNull LinearLayout progressLayout, @NonNull TabLayout scanTabLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.ordersRecyclerView = ordersRecyclerView;
    this.progressLayout = progressLayout;
    this.scanTabLayout = scanTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentReverseCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no parent layout params and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentReverseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which the RelativeLayout cast in bind
    // expects. attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.content_reverse_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentReverseCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup skip straight to the error path. id then holds the
    // id of the lookup that failed.
    missingId: {
      id = R.id.confirmButton;
      PressConfirmButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ordersRecyclerView;
      RecyclerView ordersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.scanTabLayout;
      TabLayout scanTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanTabLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a RelativeLayout.
      return new ContentReverseCollectionBinding((RelativeLayout) rootView, confirmButton,
          ordersRecyclerView, progressLayout, scanTabLayout);
    }
    // Example: if confirmButton and ordersRecyclerView are found but progressLayout is missing, id
    // is R.id.progressLayout. scanTabLayout is never looked up, and the message ends in
    // package:id/progressLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
