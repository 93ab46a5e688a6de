/*
 * Binds the map_info_window layout: a LinearLayout root with a title text view and a snippet text
 * view. Both inflate overloads inflate the layout without attaching it, optionally add it to
 * parent, and then call bind. bind finds the two text views by id and either builds the binding or
 * throws, naming the first one missing.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class MapInfoWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoWindowSnippet;

  @NonNull
  public final TextView infoWindowTitle;

  private MapInfoWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView infoWindowSnippet,
      @NonNull TextView infoWindowTitle) {
    this.rootView = rootView;
    this.infoWindowSnippet = infoWindowSnippet;
    this.infoWindowTitle = infoWindowTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapInfoWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Even when it is not attached to, parent provides layout parameters, and the view returned is
    // the layout root.
    View root = inflater.inflate(R.layout.map_info_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapInfoWindowBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The snippet is looked up before the title, so when both are absent the message names
    // infoWindowSnippet.
    missingId: {
      id = R.id.infoWindowSnippet;
      TextView infoWindowSnippet = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowSnippet == null) {
        break missingId;
      }

      id = R.id.infoWindowTitle;
      TextView infoWindowTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoWindowTitle == null) {
        break missingId;
      }

      return new MapInfoWindowBinding((LinearLayout) rootView, infoWindowSnippet, infoWindowTitle);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into its full name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
