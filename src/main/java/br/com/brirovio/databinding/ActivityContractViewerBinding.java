/*
 * Binds the activity_contract_viewer layout, a ConstraintLayout root holding a ProgressBar, a
 * TextView, a MaterialToolbar and a WebView, to final fields. inflate creates the tree detached,
 * optionally attaches it, and passes it to bind. bind checks the four ids in order and builds the
 * object, or throws naming the first id it could not find. The class only holds references and
 * sets nothing on the views, so configuring the WebView and the progress widgets is left to the
 * caller.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityContractViewerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar contractViewerProgressBar;

  @NonNull
  public final TextView contractViewerProgressText;

  @NonNull
  public final MaterialToolbar contractViewerToolbar;

  /**
   * Held like the other views. This class neither loads content into the WebView nor tears it
   * down.
   */
  @NonNull
  public final WebView contractViewerWebView;

  private ActivityContractViewerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar contractViewerProgressBar,
      @NonNull TextView contractViewerProgressText,
      @NonNull MaterialToolbar contractViewerToolbar, @NonNull WebView contractViewerWebView) {
    this.rootView = rootView;
    this.contractViewerProgressBar = contractViewerProgressBar;
    this.contractViewerProgressText = contractViewerProgressText;
    this.contractViewerToolbar = contractViewerToolbar;
    this.contractViewerWebView = contractViewerWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the ConstraintLayout root and not the parent. Attachment
    // happens on the next lines only when asked for, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_contract_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractViewerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      // The progress bar is checked first; if it and the web view were both absent, only
      // contractViewerProgressBar would be named.
      id = R.id.contractViewerProgressBar;
      ProgressBar contractViewerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (contractViewerProgressBar == null) {
        break missingId;
      }

      id = R.id.contractViewerProgressText;
      TextView contractViewerProgressText = ViewBindings.findChildViewById(rootView, id);
      if (contractViewerProgressText == null) {
        break missingId;
      }

      id = R.id.contractViewerToolbar;
      MaterialToolbar contractViewerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (contractViewerToolbar == null) {
        break missingId;
      }

      id = R.id.contractViewerWebView;
      WebView contractViewerWebView = ViewBindings.findChildViewById(rootView, id);
      if (contractViewerWebView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityContractViewerBinding((ConstraintLayout) rootView,
          contractViewerProgressBar, contractViewerProgressText, contractViewerToolbar,
          contractViewerWebView);
    }
    // id holds the failed lookup's id here, and its resource name is put into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
