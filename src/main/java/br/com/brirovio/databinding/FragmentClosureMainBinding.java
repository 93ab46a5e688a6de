/*
 * Gives a fragment typed handles to three views of the fragment_closure_main layout: a
 * MaterialToolbar, a FragmentContainerView and a view typed only as View. The inflate overloads
 * create the tree and hand its root, a ConstraintLayout, to bind. bind looks the three up in order
 * and passes them to the private constructor. The first absent id aborts binding with an exception
 * naming that resource.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentClosureMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so any view class with this id satisfies the lookup and callers get no
   * widget-specific methods from it.
   */
  @NonNull
  public final View closureMainChatNotification;

  @NonNull
  public final FragmentContainerView closureMainNavHost;

  @NonNull
  public final MaterialToolbar closureMainToolbar;

  private FragmentClosureMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View closureMainChatNotification,
      @NonNull FragmentContainerView closureMainNavHost,
      @NonNull MaterialToolbar closureMainToolbar) {
    this.rootView = rootView;
    this.closureMainChatNotification = closureMainChatNotification;
    this.closureMainNavHost = closureMainNavHost;
    this.closureMainToolbar = closureMainToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosureMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; the root is inflated unattached and added
   * afterwards so that bind always gets this layout's root.
   */
  @NonNull
  public static FragmentClosureMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_closure_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosureMainBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order and stop at the first miss, so with both the nav host and the
    // toolbar absent only closureMainNavHost is reported.
    missingId: {
      id = R.id.closureMainChatNotification;
      View closureMainChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (closureMainChatNotification == null) {
        break missingId;
      }

      id = R.id.closureMainNavHost;
      FragmentContainerView closureMainNavHost = ViewBindings.findChildViewById(rootView, id);
      if (closureMainNavHost == null) {
        break missingId;
      }

      id = R.id.closureMainToolbar;
      MaterialToolbar closureMainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (closureMainToolbar == null) {
        break missingId;
      }

      return new FragmentClosureMainBinding((ConstraintLayout) rootView,
          closureMainChatNotification, closureMainNavHost, closureMainToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
