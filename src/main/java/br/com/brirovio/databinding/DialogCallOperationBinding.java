/*
 * Inflates dialog_call_operation and binds one TextView, while ulIpFinished is the RelativeLayout
 * root itself. bind makes a single lookup and throws an exception naming ul_ip_c_id if that view
 * is absent.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class DialogCallOperationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ulIpCId;

  /**
   * Same object as rootView and getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout ulIpFinished;

  private DialogCallOperationBinding(@NonNull RelativeLayout rootView, @NonNull TextView ulIpCId,
      @NonNull RelativeLayout ulIpFinished) {
    this.rootView = rootView;
    this.ulIpCId = ulIpCId;
    this.ulIpFinished = ulIpFinished;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself, which bind casts to RelativeLayout. attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_call_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallOperationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ul_ip_c_id;
      TextView ulIpCId = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCId == null) {
        break missingId;
      }

      // No lookup is made here: the root is reused, so this cast and the one below refer to the
      // same view. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout ulIpFinished = (RelativeLayout) rootView;

      return new DialogCallOperationBinding((RelativeLayout) rootView, ulIpCId, ulIpFinished);
    }
    // Only the ulIpCId lookup can break out of the block, so the message always names ul_ip_c_id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
