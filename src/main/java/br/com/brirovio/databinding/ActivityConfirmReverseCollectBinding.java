/*
 * Binds the activity_confirm_reverse_collect layout, whose CoordinatorLayout root holds a Toolbar
 * and a content view. bind does not expose that content as a bare View. It wraps it in its own
 * ContentConfirmReverseCollectBinding, so callers reach the content's children through the
 * contentConfirmReverseCollect field. Lookups still run in order and fail with the first absent
 * id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityConfirmReverseCollectBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds a nested binding, not a view. Its root is the view found under the
   * content_confirm_reverse_collect id.
   */
  @NonNull
  public final ContentConfirmReverseCollectBinding contentConfirmReverseCollect;

  @NonNull
  public final Toolbar toolbar;

  private ActivityConfirmReverseCollectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentConfirmReverseCollectBinding contentConfirmReverseCollect,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentConfirmReverseCollect = contentConfirmReverseCollect;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmReverseCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmReverseCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm_reverse_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmReverseCollectBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_confirm_reverse_collect;
      View contentConfirmReverseCollect = ViewBindings.findChildViewById(rootView, id);
      if (contentConfirmReverseCollect == null) {
        break missingId;
      }
      // The nested bind runs right after the content view is found and before toolbar is looked
      // up. Any exception it raises propagates from here, and the toolbar is then never checked.
      ContentConfirmReverseCollectBinding binding_contentConfirmReverseCollect = ContentConfirmReverseCollectBinding.bind(contentConfirmReverseCollect);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The CoordinatorLayout cast happens only after both lookups and the nested bind have
      // succeeded.
      return new ActivityConfirmReverseCollectBinding((CoordinatorLayout) rootView,
          binding_contentConfirmReverseCollect, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
