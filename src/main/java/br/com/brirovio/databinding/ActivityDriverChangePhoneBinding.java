/*
 * Binds the views of the activity_driver_change_phone layout to typed, final fields. It uses the
 * same eleven ids, types and lookup order as ActivityDriverChangeEmailBinding, and only the layout
 * resource differs. inflate builds the tree and defers to bind, which checks each id in turn. bind
 * constructs the binding only when all are found and otherwise throws, naming the first absent id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityDriverChangePhoneBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts it to LinearLayout, so any other root type throws a
   * ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton activityDriverInfoBtnDataSave;

  @NonNull
  public final TextInputLayout activityDriverInfoEdtData;

  @NonNull
  public final LinearLayoutCompat activityDriverInfoLlLoadingView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView changeAccessDataObs;

  @NonNull
  public final TextView changeAccessDataText;

  @NonNull
  public final TextView changeAccessDataTitle;

  /**
   * Bound under the same id name as the field in the email binding; lookups stay inside this root,
   * so the two layouts do not interfere.
   */
  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final LinearLayoutCompat layoutInputCode;

  @NonNull
  public final AppCompatTextView textCodeSent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so the only way to get an instance is through bind, after all eleven views have been
   * found.
   */
  private ActivityDriverChangePhoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton activityDriverInfoBtnDataSave,
      @NonNull TextInputLayout activityDriverInfoEdtData,
      @NonNull LinearLayoutCompat activityDriverInfoLlLoadingView, @NonNull AppBarLayout appBar,
      @NonNull TextView changeAccessDataObs, @NonNull TextView changeAccessDataText,
      @NonNull TextView changeAccessDataTitle, @NonNull AppCompatEditText editCode,
      @NonNull LinearLayoutCompat layoutInputCode, @NonNull AppCompatTextView textCodeSent,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityDriverInfoBtnDataSave = activityDriverInfoBtnDataSave;
    this.activityDriverInfoEdtData = activityDriverInfoEdtData;
    this.activityDriverInfoLlLoadingView = activityDriverInfoLlLoadingView;
    this.appBar = appBar;
    this.changeAccessDataObs = changeAccessDataObs;
    this.changeAccessDataText = changeAccessDataText;
    this.changeAccessDataTitle = changeAccessDataTitle;
    this.editCode = editCode;
    this.layoutInputCode = layoutInputCode;
    this.textCodeSent = textCodeSent;
    this.toolbar = toolbar;
  }

  /**
   * Hands back the root that bind was given, the view to display for this layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent, so the root is neither attached nor given
   * container layout parameters.
   */
  @NonNull
  public static ActivityDriverChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the explicit addView below controls attachment;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_driver_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup, so a layout lacking a required id fails at this point.
    return bind(root);
  }

  @NonNull
  public static ActivityDriverChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Success returns from inside the labeled block; reaching the code after it means a break
    // happened and id names the view that was missing.
    missingId: {
      id = R.id.activity_driver_info_btn_data_save;
      // Returns null, not an exception, when no view beneath rootView has this id, and each null
      // check below relies on that.
      MaterialButton activityDriverInfoBtnDataSave = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoBtnDataSave == null) {
        break missingId;
      }

      id = R.id.activity_driver_info_edt_data;
      TextInputLayout activityDriverInfoEdtData = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoEdtData == null) {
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

      id = R.id.change_access_data_obs;
      TextView changeAccessDataObs = ViewBindings.findChildViewById(rootView, id);
      if (changeAccessDataObs == null) {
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

      id = R.id.edit_code;
      AppCompatEditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.layout_input_code;
      LinearLayoutCompat layoutInputCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCode == null) {
        break missingId;
      }

      id = R.id.text_code_sent;
      AppCompatTextView textCodeSent = ViewBindings.findChildViewById(rootView, id);
      if (textCodeSent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only once all eleven views are present.
      return new ActivityDriverChangePhoneBinding((LinearLayout) rootView,
          activityDriverInfoBtnDataSave, activityDriverInfoEdtData,
          activityDriverInfoLlLoadingView, appBar, changeAccessDataObs, changeAccessDataText,
          changeAccessDataTitle, editCode, layoutInputCode, textCodeSent, toolbar);
    }
    // Reports only the first missing id in lookup order; for example, if both edit_code and
    // toolbar were absent, the message would name edit_code, because the lookups stop at that
    // point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
