/*
 * Binds one message row, fragment_messages_item: a LinearLayout root with an ImageView and three
 * TextViews for body, date and title. inflate builds the row, optionally attaching it to a parent,
 * and bind finds the four children in order. bind returns the binding or throws a
 * NullPointerException naming the first missing ID.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * Binds fragment_messages_item. Every listed view is required and fixed at construction.
 */
public final class FragmentMessagesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgMessageNew;

  @NonNull
  public final TextView txtMessageBody;

  @NonNull
  public final TextView txtMessageDate;

  @NonNull
  public final TextView txtMessageTitle;

  /**
   * Private, so every instance comes from bind with all four children present.
   */
  private FragmentMessagesItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgMessageNew, @NonNull TextView txtMessageBody,
      @NonNull TextView txtMessageDate, @NonNull TextView txtMessageTitle) {
    this.rootView = rootView;
    this.imgMessageNew = imgMessageNew;
    this.txtMessageBody = txtMessageBody;
    this.txtMessageDate = txtMessageDate;
    this.txtMessageTitle = txtMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the row parent-derived layout params while
    // leaving it unattached; with true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_messages_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID not found.
    int id;
    missingId: {
      id = R.id.imgMessageNew;
      ImageView imgMessageNew = ViewBindings.findChildViewById(rootView, id);
      if (imgMessageNew == null) {
        break missingId;
      }

      id = R.id.txtMessageBody;
      TextView txtMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageBody == null) {
        break missingId;
      }

      id = R.id.txtMessageDate;
      TextView txtMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageDate == null) {
        break missingId;
      }

      id = R.id.txtMessageTitle;
      TextView txtMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMessageTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type fails this cast.
      return new FragmentMessagesItemBinding((LinearLayout) rootView, imgMessageNew, txtMessageBody,
          txtMessageDate, txtMessageTitle);
    }
    // With imgMessageNew and txtMessageTitle both absent, the message names imgMessageNew, because
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
