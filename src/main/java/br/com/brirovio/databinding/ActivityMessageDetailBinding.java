/*
 * Binds activity_message_detail: a LinearLayout root holding three TextViews for date, message and
 * title plus an ImageButton. Both inflate overloads feed bind, which finds the four children in
 * that order and builds the binding, or throws a NullPointerException naming the first missing ID.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * Binds activity_message_detail. Every listed view is required and fixed at construction.
 */
public final class ActivityMessageDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textTitle;

  /**
   * The Java field for the layout ID ul_back: the underscore is dropped and the next letter
   * capitalised.
   */
  @NonNull
  public final ImageButton ulBack;

  private ActivityMessageDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textMessage, @NonNull TextView textTitle, @NonNull ImageButton ulBack) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
    this.ulBack = ulBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added to it below when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Set before each lookup so a break leaves it holding the ID that was not found.
    int id;
    missingId: {
      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The ID looked up is ul_back, so a missing button is reported under that name, not as
      // ulBack.
      id = R.id.ul_back;
      ImageButton ulBack = ViewBindings.findChildViewById(rootView, id);
      if (ulBack == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all four children
      // were found.
      return new ActivityMessageDetailBinding((LinearLayout) rootView, textDate, textMessage,
          textTitle, ulBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failing ID's resource name, such as one ending in ":id/ul_back", completes the exception
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
