/*
 * Binds the locked screen's LinearLayout root to its seven required children, including the app's
 * own BarCodeReaderView. inflate builds the tree and defers to bind. bind searches for each ID in
 * declaration order and either returns a binding holding all of them or throws a
 * NullPointerException with the resource name of the first ID it could not find.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;
import br.com.brirovio.view.ui.custom.BarCodeReaderView;

/**
 * Binds activity_locked. Every listed view is required and fixed at construction.
 */
public final class ActivityLockedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chatButton;

  @NonNull
  public final TextView lockedAcitivityTextviewMessage;

  /**
   * Typed as the app's custom view, so only a view of that class under this ID can be bound here.
   */
  @NonNull
  public final BarCodeReaderView lockedBarCodeReaderView;

  @NonNull
  public final FrameLayout lockedQRCode;

  @NonNull
  public final LinearLayout passwordLayout;

  @NonNull
  public final EditText tedPassword;

  @NonNull
  public final Button unlockedButton;

  /**
   * Reached only from bind once all seven children are in hand.
   */
  private ActivityLockedBinding(@NonNull LinearLayout rootView, @NonNull Button chatButton,
      @NonNull TextView lockedAcitivityTextviewMessage,
      @NonNull BarCodeReaderView lockedBarCodeReaderView, @NonNull FrameLayout lockedQRCode,
      @NonNull LinearLayout passwordLayout, @NonNull EditText tedPassword,
      @NonNull Button unlockedButton) {
    this.rootView = rootView;
    this.chatButton = chatButton;
    this.lockedAcitivityTextviewMessage = lockedAcitivityTextviewMessage;
    this.lockedBarCodeReaderView = lockedBarCodeReaderView;
    this.lockedQRCode = lockedQRCode;
    this.passwordLayout = passwordLayout;
    this.tedPassword = tedPassword;
    this.unlockedButton = unlockedButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call; the optional addView below does the attaching,
    // and needs a non-null parent when it does.
    View root = inflater.inflate(R.layout.activity_locked, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockedBinding bind(@NonNull View rootView) {
    // Always names the ID currently being looked up, so the error path knows which one failed.
    int id;
    missingId: {
      id = R.id.chatButton;
      Button chatButton = ViewBindings.findChildViewById(rootView, id);
      if (chatButton == null) {
        break missingId;
      }

      id = R.id.lockedAcitivityTextviewMessage;
      TextView lockedAcitivityTextviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (lockedAcitivityTextviewMessage == null) {
        break missingId;
      }

      // findChildViewById is generic, so the cast to BarCodeReaderView happens at this assignment;
      // a view with this ID but another class throws ClassCastException here instead of reaching
      // the null check.
      id = R.id.lockedBarCodeReaderView;
      BarCodeReaderView lockedBarCodeReaderView = ViewBindings.findChildViewById(rootView, id);
      if (lockedBarCodeReaderView == null) {
        break missingId;
      }

      id = R.id.lockedQRCode;
      FrameLayout lockedQRCode = ViewBindings.findChildViewById(rootView, id);
      if (lockedQRCode == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      LinearLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.tedPassword;
      EditText tedPassword = ViewBindings.findChildViewById(rootView, id);
      if (tedPassword == null) {
        break missingId;
      }

      id = R.id.unlockedButton;
      Button unlockedButton = ViewBindings.findChildViewById(rootView, id);
      if (unlockedButton == null) {
        break missingId;
      }

      // The root is cast last; it must be a LinearLayout or this throws even after every child was
      // found.
      return new ActivityLockedBinding((LinearLayout) rootView, chatButton,
          lockedAcitivityTextviewMessage, lockedBarCodeReaderView, lockedQRCode, passwordLayout,
          tedPassword, unlockedButton);
    }
    // Builds the message from the resource name of the ID held when the block was left, e.g. one
    // ending in ":id/tedPassword" if that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
