/*
 * Binds the dialog_route_finished layout, whose RelativeLayout root is itself exposed as
 * ulIpFinished next to two TextViews found by id. Inflate builds the tree and passes its root to
 * bind, which looks up both children and throws a NullPointerException naming the first one that
 * is absent.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class DialogRouteFinishedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root to this field, so getRoot and ulIpFinished
   * return one view.
   */
  @NonNull
  public final RelativeLayout ulIpFinished;

  @NonNull
  public final TextView ulIpFinishedDate;

  @NonNull
  public final TextView ulIpFinishedTitle;

  private DialogRouteFinishedBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ulIpFinished, @NonNull TextView ulIpFinishedDate,
      @NonNull TextView ulIpFinishedTitle) {
    this.rootView = rootView;
    this.ulIpFinished = ulIpFinished;
    this.ulIpFinishedDate = ulIpFinishedDate;
    this.ulIpFinishedTitle = ulIpFinishedTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRouteFinishedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRouteFinishedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView so that root is always the layout's own view,
    // which bind casts and searches; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_route_finished, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRouteFinishedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Needs no lookup and cannot come back null, so it sets no id; only the two TextViews below
      // can reach the missing-view path.
      RelativeLayout ulIpFinished = (RelativeLayout) rootView;

      id = R.id.ul_ip_finished_date;
      TextView ulIpFinishedDate = ViewBindings.findChildViewById(rootView, id);
      if (ulIpFinishedDate == null) {
        break missingId;
      }

      id = R.id.ul_ip_finished_title;
      TextView ulIpFinishedTitle = ViewBindings.findChildViewById(rootView, id);
      if (ulIpFinishedTitle == null) {
        break missingId;
      }

      return new DialogRouteFinishedBinding((RelativeLayout) rootView, ulIpFinished,
          ulIpFinishedDate, ulIpFinishedTitle);
    }
    // If ul_ip_finished_date is absent, id still holds that value when the break lands here and
    // the message names it; the title lookup is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
