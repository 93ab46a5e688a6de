/*
 * Binds popup_sync_route, a ScrollView containing a complete-sync and a simplified-sync Material
 * button. bind looks up the two buttons by id and uses the root itself as ulTrackItem. Both
 * inflate overloads end in bind, after optionally attaching the root to parent.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class PopupSyncRouteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton dialogCompleteSync;

  @NonNull
  public final MaterialButton dialogSimplifiedSync;

  @NonNull
  public final ScrollView ulTrackItem;

  private PopupSyncRouteBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton dialogCompleteSync, @NonNull MaterialButton dialogSimplifiedSync,
      @NonNull ScrollView ulTrackItem) {
    this.rootView = rootView;
    this.dialogCompleteSync = dialogCompleteSync;
    this.dialogSimplifiedSync = dialogSimplifiedSync;
    this.ulTrackItem = ulTrackItem;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupSyncRouteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupSyncRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ScrollView root that bind casts, and parent only lends
    // layout parameters here.
    View root = inflater.inflate(R.layout.popup_sync_route, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupSyncRouteBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The complete-sync button is checked first, so if both buttons are absent the error names
    // dialog_complete_sync.
    missingId: {
      id = R.id.dialog_complete_sync;
      MaterialButton dialogCompleteSync = ViewBindings.findChildViewById(rootView, id);
      if (dialogCompleteSync == null) {
        break missingId;
      }

      id = R.id.dialog_simplified_sync;
      MaterialButton dialogSimplifiedSync = ViewBindings.findChildViewById(rootView, id);
      if (dialogSimplifiedSync == null) {
        break missingId;
      }

      // The root is the view with ul_track_item's id, so the same ScrollView fills rootView and
      // ulTrackItem. A root of any other type throws ClassCastException.
      ScrollView ulTrackItem = (ScrollView) rootView;

      return new PopupSyncRouteBinding((ScrollView) rootView, dialogCompleteSync,
          dialogSimplifiedSync, ulTrackItem);
    }
    // id is whichever button id failed, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
