/*
 * Binds the dialog_dynamic_volume layout: a RelativeLayout root holding an EditText, an
 * AppCompatButton, a LinearLayout and a TextView. Both inflate overloads finish in bind, which
 * resolves the four children by id in declaration order. It passes them to the private
 * constructor, or throws with the resource name of the first one not found. The fields are final,
 * so a binding keeps pointing at the same views for its lifetime.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class DialogDynamicVolumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found by ul_ip_checkout_dv_qtd; bind only confirms that the view exists and reads or checks
   * nothing about its content.
   */
  @NonNull
  public final EditText ulIpCheckoutDvQtd;

  @NonNull
  public final AppCompatButton ulIpCheckoutDvSubmit;

  @NonNull
  public final LinearLayout ulONameLl;

  @NonNull
  public final TextView ulORouteId;

  /**
   * Called only from bind, after each of the four views has been found non-null.
   */
  private DialogDynamicVolumeBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText ulIpCheckoutDvQtd, @NonNull AppCompatButton ulIpCheckoutDvSubmit,
      @NonNull LinearLayout ulONameLl, @NonNull TextView ulORouteId) {
    this.rootView = rootView;
    this.ulIpCheckoutDvQtd = ulIpCheckoutDvQtd;
    this.ulIpCheckoutDvSubmit = ulIpCheckoutDvSubmit;
    this.ulONameLl = ulONameLl;
    this.ulORouteId = ulORouteId;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDynamicVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root comes back unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDynamicVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_dynamic_volume, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDynamicVolumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Four checks in a row; each one reassigns id before its lookup, so a break carries the
    // failing id out of the block.
    missingId: {
      id = R.id.ul_ip_checkout_dv_qtd;
      EditText ulIpCheckoutDvQtd = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutDvQtd == null) {
        break missingId;
      }

      id = R.id.ul_ip_checkout_dv_submit;
      AppCompatButton ulIpCheckoutDvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ulIpCheckoutDvSubmit == null) {
        break missingId;
      }

      id = R.id.ul_o_name_ll;
      LinearLayout ulONameLl = ViewBindings.findChildViewById(rootView, id);
      if (ulONameLl == null) {
        break missingId;
      }

      id = R.id.ul_o_route_id;
      TextView ulORouteId = ViewBindings.findChildViewById(rootView, id);
      if (ulORouteId == null) {
        break missingId;
      }

      // A ClassCastException here means the view given to bind was not a RelativeLayout.
      return new DialogDynamicVolumeBinding((RelativeLayout) rootView, ulIpCheckoutDvQtd,
          ulIpCheckoutDvSubmit, ulONameLl, ulORouteId);
    }
    // The id left over from the failed lookup is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
