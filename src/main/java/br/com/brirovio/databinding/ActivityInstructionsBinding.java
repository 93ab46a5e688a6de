/*
 * Binds the activity_instructions layout to an object holding its LinearLayoutCompat root and the
 * single WebView with id instructions_webview. inflate builds the tree, and bind looks that one
 * view up, throwing with its resource name if it is absent.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class ActivityInstructionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final WebView instructionsWebview;

  private ActivityInstructionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull WebView instructionsWebview) {
    this.rootView = rootView;
    this.instructionsWebview = instructionsWebview;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, comes back; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // Even with one lookup, the labelled block keeps the same shape as the larger bindings: a null
    // WebView breaks out to the throw below.
    missingId: {
      id = R.id.instructions_webview;
      WebView instructionsWebview = ViewBindings.findChildViewById(rootView, id);
      if (instructionsWebview == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat.
      return new ActivityInstructionsBinding((LinearLayoutCompat) rootView, instructionsWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
