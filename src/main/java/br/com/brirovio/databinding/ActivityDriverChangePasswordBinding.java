/*
 * Binds the views of the activity_driver_change_password layout to typed, final fields. Either
 * inflate overload inflates the layout and calls bind. bind resolves eight child views by id in a
 * fixed order and builds the binding only when all eight are present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDriverChangePasswordBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts to LinearLayout, so a different root type fails with a
   * ClassCastException instead of binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton activityDriverInfoBtnPasswordSave;

  /**
   * Shares the activity_driver_info_edt_data id name with other layouts; this causes no clash
   * because bind only searches beneath the root it is given.
   */
  @NonNull
  public final TextInputLayout activityDriverInfoEdtData;

  @NonNull
  public final TextInputLayout activityDriverInfoEdtPasswordConfirm;

  @NonNull
  public final LinearLayoutCompat activityDriverInfoLlLoadingView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView changeAccessDataText;

  @NonNull
  public final TextView changeAccessDataTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after confirming every view exists, so each public field is non-null for
   * the binding's whole life.
   */
  private ActivityDriverChangePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton activityDriverInfoBtnPasswordSave,
      @NonNull TextInputLayout activityDriverInfoEdtData,
      @NonNull TextInputLayout activityDriverInfoEdtPasswordConfirm,
      @NonNull LinearLayoutCompat activityDriverInfoLlLoadingView, @NonNull AppBarLayout appBar,
      @NonNull TextView changeAccessDataText, @NonNull TextView changeAccessDataTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityDriverInfoBtnPasswordSave = activityDriverInfoBtnPasswordSave;
    this.activityDriverInfoEdtData = activityDriverInfoEdtData;
    this.activityDriverInfoEdtPasswordConfirm = activityDriverInfoEdtPasswordConfirm;
    this.activityDriverInfoLlLoadingView = activityDriverInfoLlLoadingView;
    this.appBar = appBar;
    this.changeAccessDataText = changeAccessDataText;
    this.changeAccessDataTitle = changeAccessDataTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the root without a parent or container layout parameters; the caller decides where it
   * goes.
   */
  @NonNull
  public static ActivityDriverChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout parameters and never attaches here; with
    // attachToParent true, parent must not be null, or the addView call fails.
    View root = inflater.inflate(R.layout.activity_driver_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so a layout missing a required id fails at this call rather than
    // later when a field is used.
    return bind(root);
  }

  @NonNull
  public static ActivityDriverChangePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break leaves the block with id set to the failing lookup; success returns from inside,
    // so the lines after the block are the failure path only.
    missingId: {
      id = R.id.activity_driver_info_btn_password_save;
      // findChildViewById yields null rather than throwing on a miss, which the check below
      // depends on.
      MaterialButton activityDriverInfoBtnPasswordSave = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoBtnPasswordSave == null) {
        break missingId;
      }

      id = R.id.activity_driver_info_edt_data;
      TextInputLayout activityDriverInfoEdtData = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoEdtData == null) {
        break missingId;
      }

      id = R.id.activity_driver_info_edt_password_confirm;
      TextInputLayout activityDriverInfoEdtPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoEdtPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.activity_driver_info_ll_loading_view;
      LinearLayoutCompat activityDriverInfoLlLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoLlLoadingView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.change_access_data_text;
      TextView changeAccessDataText = ViewBindings.findChildViewById(rootView, id);
      if (changeAccessDataText == null) {
        break missingId;
      }

      id = R.id.change_access_data_title;
      TextView changeAccessDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeAccessDataTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all eight lookups found their view.
      return new ActivityDriverChangePasswordBinding((LinearLayout) rootView,
          activityDriverInfoBtnPasswordSave, activityDriverInfoEdtData,
          activityDriverInfoEdtPasswordConfirm, activityDriverInfoLlLoadingView, appBar,
          changeAccessDataText, changeAccessDataTitle, toolbar);
    }
    // Converts the id to its full resource name, so if only the confirm field were absent, the
    // message would name activity_driver_info_edt_password_confirm; lookups after the first miss
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
