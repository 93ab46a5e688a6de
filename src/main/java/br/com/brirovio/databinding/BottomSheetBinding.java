/*
 * Inflates the bottom_sheet layout and binds its two LinearLayout options, take-photo and upload,
 * under a LinearLayout root. bind looks them up in that order. It either returns a binding with
 * both fields set or throws an exception naming the first id it could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class BottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetTakePhoto;

  @NonNull
  public final LinearLayout bottomSheetUpload;

  private BottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetTakePhoto, @NonNull LinearLayout bottomSheetUpload) {
    this.rootView = rootView;
    this.bottomSheetTakePhoto = bottomSheetTakePhoto;
    this.bottomSheetUpload = bottomSheetUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs.
    // Attaching happens afterwards, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on break it still holds the id that failed.
    missingId: {
      id = R.id.bottomSheetTakePhoto;
      LinearLayout bottomSheetTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTakePhoto == null) {
        break missingId;
      }

      id = R.id.bottomSheetUpload;
      LinearLayout bottomSheetUpload = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetUpload == null) {
        break missingId;
      }

      return new BottomSheetBinding((LinearLayout) rootView, bottomSheetTakePhoto, bottomSheetUpload);
    }
    // Example: if bottomSheetTakePhoto is found but bottomSheetUpload is missing, id is
    // R.id.bottomSheetUpload. The message then ends with its name in package:id/bottomSheetUpload
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
