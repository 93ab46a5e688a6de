/*
 * Binds the fragment_history_item layout: a RelativeLayout root holding a title TextView and a
 * nested RecyclerView. The inflate overloads inflate the layout and call bind, which finds both
 * children by ID and either returns the binding or throws naming the missing one.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ulHistItemTitle;

  @NonNull
  public final RecyclerView ulHistSubItem;

  private FragmentHistoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ulHistItemTitle, @NonNull RecyclerView ulHistSubItem) {
    this.rootView = rootView;
    this.ulHistItemTitle = ulHistItemTitle;
    this.ulHistSubItem = ulHistSubItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only provides layout parameters. With attachToParent true,
    // the explicit addView attaches the view, and parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // With only two lookups, a missing title reports ul_hist_item_title and skips the RecyclerView
    // search; a missing RecyclerView reports ul_hist_sub_item.
    missingId: {
      id = R.id.ul_hist_item_title;
      TextView ulHistItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (ulHistItemTitle == null) {
        break missingId;
      }

      id = R.id.ul_hist_sub_item;
      RecyclerView ulHistSubItem = ViewBindings.findChildViewById(rootView, id);
      if (ulHistSubItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new FragmentHistoryItemBinding((RelativeLayout) rootView, ulHistItemTitle,
          ulHistSubItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
