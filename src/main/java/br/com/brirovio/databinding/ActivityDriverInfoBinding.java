/*
 * Binds the views of the activity_driver_info layout to typed, final fields. inflate creates the
 * view tree and passes it to bind. bind looks up six child views by id in a fixed order and builds
 * the binding only if every lookup succeeds. It throws a NullPointerException naming the first
 * missing id otherwise.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityDriverInfoBinding implements ViewBinding {
  /**
   * Top element of the layout; bind casts it to LinearLayout, and a different root type fails with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText activityDriverInfoEdtCpf;

  @NonNull
  public final AppCompatEditText activityDriverInfoEdtName;

  @NonNull
  public final AppCompatEditText activityDriverInfoEdtPlate;

  @NonNull
  public final LinearLayoutCompat activityDriverInfoLlInfo;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ActivityDriverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText activityDriverInfoEdtCpf,
      @NonNull AppCompatEditText activityDriverInfoEdtName,
      @NonNull AppCompatEditText activityDriverInfoEdtPlate,
      @NonNull LinearLayoutCompat activityDriverInfoLlInfo, @NonNull AppBarLayout appBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityDriverInfoEdtCpf = activityDriverInfoEdtCpf;
    this.activityDriverInfoEdtName = activityDriverInfoEdtName;
    this.activityDriverInfoEdtPlate = activityDriverInfoEdtPlate;
    this.activityDriverInfoLlInfo = activityDriverInfoLlInfo;
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout parameters here; attachment happens in the addView
    // call below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDriverInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block returns on success, so falling out of it means a lookup broke out early
    // and id holds that lookup's id.
    missingId: {
      id = R.id.activity_driver_info_edt_cpf;
      // findChildViewById searches beneath rootView and returns null on a miss, which the check
      // below catches.
      AppCompatEditText activityDriverInfoEdtCpf = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoEdtCpf == null) {
        break missingId;
      }

      id = R.id.activity_driver_info_edt_name;
      AppCompatEditText activityDriverInfoEdtName = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoEdtName == null) {
        break missingId;
      }

      id = R.id.activity_driver_info_edt_plate;
      AppCompatEditText activityDriverInfoEdtPlate = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoEdtPlate == null) {
        break missingId;
      }

      id = R.id.activity_driver_info_ll_info;
      LinearLayoutCompat activityDriverInfoLlInfo = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoLlInfo == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded.
      return new ActivityDriverInfoBinding((LinearLayout) rootView, activityDriverInfoEdtCpf,
          activityDriverInfoEdtName, activityDriverInfoEdtPlate, activityDriverInfoLlInfo, appBar,
          toolbar);
    }
    // The numeric id becomes a readable resource name in the message; only the first missing id is
    // reported, since no lookup runs after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
