/*
 * Ties activity_finish_job's LinearLayout root to its frameLayout, progressBar and toolbar
 * children. inflate creates the tree, optionally adds it to a parent, and passes it to bind. bind
 * checks the three IDs in that order and either builds the binding or throws a
 * NullPointerException naming the first ID not found.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * Binds activity_finish_job. Every listed view is required and fixed at construction.
 */
public final class ActivityFinishJobBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFinishJobBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishJobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishJobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root parent-derived layout params;
    // addView below attaches it only when asked, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_finish_job, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishJobBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is frameLayout, progressBar, toolbar; if several are absent only the first is
    // reported, because each failure breaks out at once.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; another root type fails this cast even when all three
      // children were found.
      return new ActivityFinishJobBinding((LinearLayout) rootView, frameLayout, progressBar,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of whichever ID id held at the break, for example
    // one ending in ":id/progressBar" when only the progress bar is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
