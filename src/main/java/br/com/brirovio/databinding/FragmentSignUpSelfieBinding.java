/*
 * Binds the selfie step layout, rooted in a NestedScrollView, to a continue Button and two
 * TextView paragraphs. Both inflate overloads inflate the layout and hand it to bind. bind looks
 * up each of the three views in turn and only then builds the binding, so no field is ever null.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentSignUpSelfieBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button selfieContinueButton;

  @NonNull
  public final TextView selfieFirstParagraph;

  @NonNull
  public final TextView selfieSecondParagraph;

  private FragmentSignUpSelfieBinding(@NonNull NestedScrollView rootView,
      @NonNull Button selfieContinueButton, @NonNull TextView selfieFirstParagraph,
      @NonNull TextView selfieSecondParagraph) {
    this.rootView = rootView;
    this.selfieContinueButton = selfieContinueButton;
    this.selfieFirstParagraph = selfieFirstParagraph;
    this.selfieSecondParagraph = selfieSecondParagraph;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpSelfieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpSelfieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only. The root is attached by hand below, so root stays
    // the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_selfie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpSelfieBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so on a break it holds the first missing view's id. For
    // example, if only selfieSecondParagraph were absent, the two earlier views would be found and
    // the message would name selfieSecondParagraph.
    missingId: {
      id = R.id.selfieContinueButton;
      Button selfieContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (selfieContinueButton == null) {
        break missingId;
      }

      id = R.id.selfieFirstParagraph;
      TextView selfieFirstParagraph = ViewBindings.findChildViewById(rootView, id);
      if (selfieFirstParagraph == null) {
        break missingId;
      }

      id = R.id.selfieSecondParagraph;
      TextView selfieSecondParagraph = ViewBindings.findChildViewById(rootView, id);
      if (selfieSecondParagraph == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentSignUpSelfieBinding((NestedScrollView) rootView, selfieContinueButton,
          selfieFirstParagraph, selfieSecondParagraph);
    }
    // Converts that id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
