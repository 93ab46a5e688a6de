/*
 * Binds the views of the activity_driver_change_email layout to typed, final fields, so callers
 * never look views up by id themselves. Both inflate overloads build the view tree and hand it to
 * bind. bind looks up eleven child views by id in a fixed order and passes them, with the root, to
 * the private constructor only when every one is found. If any lookup fails, bind throws before a
 * binding exists and names the first id that was missing.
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

public final class ActivityDriverChangeEmailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the incoming view to LinearLayout, so a layout with a
   * different top element fails there with a ClassCastException.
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

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final LinearLayoutCompat layoutInputCode;

  @NonNull
  public final AppCompatTextView textCodeSent;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityDriverChangeEmailBinding(@NonNull LinearLayout rootView,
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
   * Returns the same root that bind received, not a copy or a new view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ActivityDriverChangeEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverChangeEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent without
    // adding the view; the explicit addView below does the attaching, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_driver_change_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone leaves the fields empty; bind fills them and throws if the layout lacks any
    // required id.
    return bind(root);
  }

  @NonNull
  public static ActivityDriverChangeEmailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block separates success from failure: the success path returns from inside it,
    // so the code after it runs only after a break, with id still holding the lookup that failed.
    missingId: {
      id = R.id.activity_driver_info_btn_data_save;
      // findChildViewById searches beneath rootView and returns null when nothing matches, which
      // the null checks after each lookup rely on.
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

      // Reached only after all eleven lookups succeeded.
      return new ActivityDriverChangeEmailBinding((LinearLayout) rootView,
          activityDriverInfoBtnDataSave, activityDriverInfoEdtData,
          activityDriverInfoLlLoadingView, appBar, changeAccessDataObs, changeAccessDataText,
          changeAccessDataTitle, editCode, layoutInputCode, textCodeSent, toolbar);
    }
    // getResourceName turns the numeric id back into its package:type/entry form, so a missing
    // edit_code yields a message ending in id/edit_code; any later missing ids go unreported
    // because the lookups stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
