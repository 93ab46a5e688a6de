/*
 * Gives a fragment a typed handle to the RecyclerView in the fragment_closure_list layout, whose
 * root is a ConstraintLayout. The inflate overloads build the tree and pass its root to bind,
 * which finds the RecyclerView by id and throws, naming the id, if it is absent.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentClosureListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView closureRecyclerView;

  private FragmentClosureListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView closureRecyclerView) {
    this.rootView = rootView;
    this.closureRecyclerView = closureRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClosureListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; the layout is always inflated unattached
   * so that bind receives this layout's own root, and is then added to parent by hand.
   */
  @NonNull
  public static FragmentClosureListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_closure_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosureListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closureRecyclerView;
      RecyclerView closureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closureRecyclerView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentClosureListBinding((ConstraintLayout) rootView, closureRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
