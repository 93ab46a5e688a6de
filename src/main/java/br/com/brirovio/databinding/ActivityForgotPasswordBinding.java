/*
 * Binds the forgot-password screen: inflate builds the layout tree and passes it to bind, which
 * resolves the root and ten other views. The included header is wrapped in its own
 * LayoutHeaderImageBrirovioBinding. Lookups run in a fixed order, and the first absent ID stops
 * the process with a NullPointerException carrying its resource name. The root LinearLayout is
 * exposed twice, through getRoot and publicly as layoutActivityForgot, and both refer to the same
 * view.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import br.com.brirovio.R;

/**
 * Binds activity_forgot_password. Every listed view is required and fixed at construction.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout activityDriverInfoEdtData;

  @NonNull
  public final TextInputLayout activityDriverInfoEdtPasswordConfirm;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  /**
   * Not looked up: bind assigns the root view itself, so this is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout layoutActivityForgot;

  /**
   * A nested binding rather than a View, so callers reach the header's children through this
   * object.
   */
  @NonNull
  public final LayoutHeaderImageBrirovioBinding layoutBrirovioHeader;

  @NonNull
  public final LinearLayout layoutInputCode;

  @NonNull
  public final LinearLayout layoutInputPassword;

  @NonNull
  public final LinearLayout layoutInputPhone;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView textActionBar;

  /**
   * Only bind calls this, after every lookup has succeeded.
   */
  private ActivityForgotPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout activityDriverInfoEdtData,
      @NonNull TextInputLayout activityDriverInfoEdtPasswordConfirm, @NonNull EditText editCode,
      @NonNull EditText editPhone, @NonNull LinearLayout layoutActivityForgot,
      @NonNull LayoutHeaderImageBrirovioBinding layoutBrirovioHeader,
      @NonNull LinearLayout layoutInputCode, @NonNull LinearLayout layoutInputPassword,
      @NonNull LinearLayout layoutInputPhone, @NonNull ProgressBar progress,
      @NonNull TextView textActionBar) {
    this.rootView = rootView;
    this.activityDriverInfoEdtData = activityDriverInfoEdtData;
    this.activityDriverInfoEdtPasswordConfirm = activityDriverInfoEdtPasswordConfirm;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.layoutActivityForgot = layoutActivityForgot;
    this.layoutBrirovioHeader = layoutBrirovioHeader;
    this.layoutInputCode = layoutInputCode;
    this.layoutInputPassword = layoutInputPassword;
    this.layoutInputPhone = layoutInputPhone;
    this.progress = progress;
    this.textActionBar = textActionBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; the root is added to it below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.activityDriverInfoEdtData;
      TextInputLayout activityDriverInfoEdtData = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoEdtData == null) {
        break missingId;
      }

      id = R.id.activityDriverInfoEdtPasswordConfirm;
      TextInputLayout activityDriverInfoEdtPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityDriverInfoEdtPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.editCode;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      // The root itself plays this role, so it is taken by casting rootView rather than searching
      // its children; a root of another type throws ClassCastException here, before the remaining
      // lookups run.
      LinearLayout layoutActivityForgot = (LinearLayout) rootView;

      id = R.id.layoutBrirovioHeader;
      // Looked up as a plain View because it is an included layout; its concrete type is left to
      // the nested binding.
      View layoutBrirovioHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrirovioHeader == null) {
        break missingId;
      }
      // The header binding is built here, before layoutInputCode and the views after it are
      // checked, so anything it throws surfaces ahead of a missing later ID.
      LayoutHeaderImageBrirovioBinding binding_layoutBrirovioHeader = LayoutHeaderImageBrirovioBinding.bind(layoutBrirovioHeader);

      id = R.id.layoutInputCode;
      LinearLayout layoutInputCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputCode == null) {
        break missingId;
      }

      id = R.id.layoutInputPassword;
      LinearLayout layoutInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPassword == null) {
        break missingId;
      }

      id = R.id.layoutInputPhone;
      LinearLayout layoutInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputPhone == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textActionBar;
      TextView textActionBar = ViewBindings.findChildViewById(rootView, id);
      if (textActionBar == null) {
        break missingId;
      }

      // rootView is cast again here; this cast and the one for layoutActivityForgot yield the same
      // object.
      return new ActivityForgotPasswordBinding((LinearLayout) rootView, activityDriverInfoEdtData,
          activityDriverInfoEdtPasswordConfirm, editCode, editPhone, layoutActivityForgot,
          binding_layoutBrirovioHeader, layoutInputCode, layoutInputPassword, layoutInputPhone,
          progress, textActionBar);
    }
    // Reached only by a break, with id still holding the failed lookup's ID, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
