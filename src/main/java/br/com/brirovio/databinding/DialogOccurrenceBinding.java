/*
 * Holds direct references to the nineteen child views of the dialog_occurrence layout, so callers
 * reach them without repeated id lookups. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind finds each required child by id, casts the root to
 * RelativeLayout and builds the instance. bind can also be called on its own for a tree inflated
 * elsewhere. All fields are final and set once in the private constructor, so an instance reflects
 * only the views present when bind ran, and a required view that cannot be found ends bind with a
 * NullPointerException naming it.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * Implements ViewBinding so code that only knows the interface can still obtain the root view
 * through getRoot.
 */
public final class DialogOccurrenceBinding implements ViewBinding {
  /**
   * The layout's top view, exposed only through getRoot; bind casts it to RelativeLayout, so the
   * layout's root element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ulODate;

  @NonNull
  public final AppCompatButton ulOFinishSubmit;

  @NonNull
  public final EditText ulOJobId;

  @NonNull
  public final EditText ulONameField;

  @NonNull
  public final LinearLayout ulONameLl;

  @NonNull
  public final LinearLayout ulOPhotoLl;

  @NonNull
  public final ImageButton ulOPhotoView;

  @NonNull
  public final ImageButton ulOQrcodeAdd;

  @NonNull
  public final EditText ulOQrcodeField;

  @NonNull
  public final LinearLayout ulOQrcodeLl;

  @NonNull
  public final EditText ulORgField;

  @NonNull
  public final LinearLayout ulORgLl;

  @NonNull
  public final TextView ulORouteId;

  @NonNull
  public final TextView ulOServiceId;

  @NonNull
  public final ImageButton ulOSignatureAdd;

  @NonNull
  public final LinearLayout ulOSignatureLl;

  @NonNull
  public final AppCompatButton ulOSubmit;

  /**
   * bind only finds this Spinner by id; its entries come from whatever adapter the caller sets on
   * it.
   */
  @NonNull
  public final Spinner ulOType;

  @NonNull
  public final LinearLayout ulOTypeLl;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private DialogOccurrenceBinding(@NonNull RelativeLayout rootView, @NonNull TextView ulODate,
      @NonNull AppCompatButton ulOFinishSubmit, @NonNull EditText ulOJobId,
      @NonNull EditText ulONameField, @NonNull LinearLayout ulONameLl,
      @NonNull LinearLayout ulOPhotoLl, @NonNull ImageButton ulOPhotoView,
      @NonNull ImageButton ulOQrcodeAdd, @NonNull EditText ulOQrcodeField,
      @NonNull LinearLayout ulOQrcodeLl, @NonNull EditText ulORgField,
      @NonNull LinearLayout ulORgLl, @NonNull TextView ulORouteId, @NonNull TextView ulOServiceId,
      @NonNull ImageButton ulOSignatureAdd, @NonNull LinearLayout ulOSignatureLl,
      @NonNull AppCompatButton ulOSubmit, @NonNull Spinner ulOType,
      @NonNull LinearLayout ulOTypeLl) {
    this.rootView = rootView;
    this.ulODate = ulODate;
    this.ulOFinishSubmit = ulOFinishSubmit;
    this.ulOJobId = ulOJobId;
    this.ulONameField = ulONameField;
    this.ulONameLl = ulONameLl;
    this.ulOPhotoLl = ulOPhotoLl;
    this.ulOPhotoView = ulOPhotoView;
    this.ulOQrcodeAdd = ulOQrcodeAdd;
    this.ulOQrcodeField = ulOQrcodeField;
    this.ulOQrcodeLl = ulOQrcodeLl;
    this.ulORgField = ulORgField;
    this.ulORgLl = ulORgLl;
    this.ulORouteId = ulORouteId;
    this.ulOServiceId = ulOServiceId;
    this.ulOSignatureAdd = ulOSignatureAdd;
    this.ulOSignatureLl = ulOSignatureLl;
    this.ulOSubmit = ulOSubmit;
    this.ulOType = ulOType;
    this.ulOTypeLl = ulOTypeLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the very object bind received, so adding it to a dialog or parent shows every bound
    // view at once.
    return rootView;
  }

  @NonNull
  public static DialogOccurrenceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the caller adds the view somewhere with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOccurrenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params can come from it, and always passes false for attaching:
    // with true, LayoutInflater returns parent instead of the new root, and bind would then search
    // and cast the wrong view.
    View root = inflater.inflate(R.layout.dialog_occurrence, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a RelativeLayout containing all nineteen ids, whether it
   * came from inflate or from an existing layout; it neither inflates nor attaches anything.
   */
  @NonNull
  public static DialogOccurrenceBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in the
      // sequence is reported; e.g. with ul_o_job_id and ul_o_type both missing, the date and
      // finish button are found, id becomes ul_o_job_id, and the break fires there.
      id = R.id.ul_o_date;
      TextView ulODate = ViewBindings.findChildViewById(rootView, id);
      if (ulODate == null) {
        break missingId;
      }

      id = R.id.ul_o_finish_submit;
      AppCompatButton ulOFinishSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ulOFinishSubmit == null) {
        break missingId;
      }

      id = R.id.ul_o_job_id;
      EditText ulOJobId = ViewBindings.findChildViewById(rootView, id);
      if (ulOJobId == null) {
        break missingId;
      }

      id = R.id.ul_o_name_field;
      EditText ulONameField = ViewBindings.findChildViewById(rootView, id);
      if (ulONameField == null) {
        break missingId;
      }

      id = R.id.ul_o_name_ll;
      LinearLayout ulONameLl = ViewBindings.findChildViewById(rootView, id);
      if (ulONameLl == null) {
        break missingId;
      }

      id = R.id.ul_o_photo_ll;
      LinearLayout ulOPhotoLl = ViewBindings.findChildViewById(rootView, id);
      if (ulOPhotoLl == null) {
        break missingId;
      }

      id = R.id.ul_o_photo_view;
      ImageButton ulOPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (ulOPhotoView == null) {
        break missingId;
      }

      id = R.id.ul_o_qrcode_add;
      ImageButton ulOQrcodeAdd = ViewBindings.findChildViewById(rootView, id);
      if (ulOQrcodeAdd == null) {
        break missingId;
      }

      id = R.id.ul_o_qrcode_field;
      EditText ulOQrcodeField = ViewBindings.findChildViewById(rootView, id);
      if (ulOQrcodeField == null) {
        break missingId;
      }

      id = R.id.ul_o_qrcode_ll;
      LinearLayout ulOQrcodeLl = ViewBindings.findChildViewById(rootView, id);
      if (ulOQrcodeLl == null) {
        break missingId;
      }

      id = R.id.ul_o_rg_field;
      EditText ulORgField = ViewBindings.findChildViewById(rootView, id);
      if (ulORgField == null) {
        break missingId;
      }

      id = R.id.ul_o_rg_ll;
      LinearLayout ulORgLl = ViewBindings.findChildViewById(rootView, id);
      if (ulORgLl == null) {
        break missingId;
      }

      id = R.id.ul_o_route_id;
      TextView ulORouteId = ViewBindings.findChildViewById(rootView, id);
      if (ulORouteId == null) {
        break missingId;
      }

      id = R.id.ul_o_service_id;
      TextView ulOServiceId = ViewBindings.findChildViewById(rootView, id);
      if (ulOServiceId == null) {
        break missingId;
      }

      id = R.id.ul_o_signature_add;
      ImageButton ulOSignatureAdd = ViewBindings.findChildViewById(rootView, id);
      if (ulOSignatureAdd == null) {
        break missingId;
      }

      id = R.id.ul_o_signature_ll;
      LinearLayout ulOSignatureLl = ViewBindings.findChildViewById(rootView, id);
      if (ulOSignatureLl == null) {
        break missingId;
      }

      id = R.id.ul_o_submit;
      AppCompatButton ulOSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ulOSubmit == null) {
        break missingId;
      }

      id = R.id.ul_o_type;
      Spinner ulOType = ViewBindings.findChildViewById(rootView, id);
      if (ulOType == null) {
        break missingId;
      }

      id = R.id.ul_o_type_ll;
      LinearLayout ulOTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (ulOTypeLl == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null; the cast still fails with
      // ClassCastException if the root is not a RelativeLayout, even though every child was found.
      return new DialogOccurrenceBinding((RelativeLayout) rootView, ulODate, ulOFinishSubmit,
          ulOJobId, ulONameField, ulONameLl, ulOPhotoLl, ulOPhotoView, ulOQrcodeAdd, ulOQrcodeField,
          ulOQrcodeLl, ulORgField, ulORgLl, ulORouteId, ulOServiceId, ulOSignatureAdd,
          ulOSignatureLl, ulOSubmit, ulOType, ulOTypeLl);
    }
    // id still holds the value from the lookup that failed, because each step assigns id before
    // searching; getResourceName turns it into the package:type/entry text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
