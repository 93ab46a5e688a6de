/*
 * Binds the criminal-record sign-up layout, a NestedScrollView holding one Button and one TextView
 * subtitle, into an object with typed references to both. Both inflate overloads build
 * R.layout.fragment_sign_up_initial_criminal_record and pass its root to bind. bind checks the two
 * IDs in order and throws a NullPointerException naming the first one it cannot find; otherwise it
 * calls the private constructor with both views.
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

public final class FragmentSignUpInitialCriminalRecordBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button signUpCriminalRecordNext;

  @NonNull
  public final TextView signUpCriminalRecordSubtitle;

  private FragmentSignUpInitialCriminalRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull Button signUpCriminalRecordNext, @NonNull TextView signUpCriminalRecordSubtitle) {
    this.rootView = rootView;
    this.signUpCriminalRecordNext = signUpCriminalRecordNext;
    this.signUpCriminalRecordSubtitle = signUpCriminalRecordSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialCriminalRecordBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialCriminalRecordBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when a parent is given, so the returned view is the layout
    // root bind casts, not the parent; attaching happens afterwards only if requested, and then
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_criminal_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialCriminalRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The button is checked first, so if both views are missing the message names
      // signUpCriminalRecordNext.
      id = R.id.signUpCriminalRecordNext;
      Button signUpCriminalRecordNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpCriminalRecordNext == null) {
        break missingId;
      }

      id = R.id.signUpCriminalRecordSubtitle;
      TextView signUpCriminalRecordSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (signUpCriminalRecordSubtitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView, or it throws
      // ClassCastException.
      return new FragmentSignUpInitialCriminalRecordBinding((NestedScrollView) rootView,
          signUpCriminalRecordNext, signUpCriminalRecordSubtitle);
    }
    // id holds the ID of the lookup that failed, and it is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
