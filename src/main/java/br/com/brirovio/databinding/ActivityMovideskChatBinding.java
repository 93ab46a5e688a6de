/*
 * Binds the chat screen, whose LinearLayout root holds a ChatKit MessagesList and MessageInput
 * along with a progress bar and toolbar. inflate creates the tree and passes it to bind. bind
 * fetches the four children in order and builds the binding only when all exist; otherwise it
 * throws a NullPointerException with the first missing ID's resource name.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;

import br.com.brirovio.R;

/**
 * Binds activity_movidesk_chat. Every listed view is required and fixed at construction.
 */
public final class ActivityMovideskChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as the ChatKit MessageInput; the view under ID input must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MessageInput input;

  @NonNull
  public final MessagesList messagesList;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMovideskChatBinding(@NonNull LinearLayout rootView, @NonNull MessageInput input,
      @NonNull MessagesList messagesList, @NonNull ProgressBar progress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.input = input;
    this.messagesList = messagesList;
    this.progress = progress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMovideskChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMovideskChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but unattached; addView below attaches only on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_movidesk_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMovideskChatBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the error path can name the one that failed.
    int id;
    missingId: {
      id = R.id.input;
      MessageInput input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.messagesList;
      MessagesList messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityMovideskChatBinding((LinearLayout) rootView, input, messagesList, progress,
          toolbar);
    }
    // If input and toolbar are both absent, only input is reported, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
