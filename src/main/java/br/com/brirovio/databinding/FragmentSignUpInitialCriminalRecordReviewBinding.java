/*
 * Binds the criminal-record review layout, a NestedScrollView holding an ImageView, a Button and a
 * TextView, into an object with typed references to them. inflate builds
 * R.layout.fragment_sign_up_initial_criminal_record_review and passes its root to bind. bind
 * checks the three IDs in order and throws a NullPointerException naming the first one that is
 * absent. Only bind reaches the private constructor, so all three fields are non-null once an
 * instance exists.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

public final class FragmentSignUpInitialCriminalRecordReviewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView signUpCriminalRecordReviewIv;

  @NonNull
  public final Button signUpCriminalRecordReviewNext;

  /**
   * Named after its layout ID, textView38, which is the ID bind looks it up under.
   */
  @NonNull
  public final TextView textView38;

  private FragmentSignUpInitialCriminalRecordReviewBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView signUpCriminalRecordReviewIv,
      @NonNull Button signUpCriminalRecordReviewNext, @NonNull TextView textView38) {
    this.rootView = rootView;
    this.signUpCriminalRecordReviewIv = signUpCriminalRecordReviewIv;
    this.signUpCriminalRecordReviewNext = signUpCriminalRecordReviewNext;
    this.textView38 = textView38;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialCriminalRecordReviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialCriminalRecordReviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the layout root, not parent, reaches bind; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_criminal_record_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialCriminalRecordReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run image, button, then text: with the image present and both others missing, the
      // message names signUpCriminalRecordReviewNext.
      id = R.id.signUpCriminalRecordReviewIv;
      ImageView signUpCriminalRecordReviewIv = ViewBindings.findChildViewById(rootView, id);
      if (signUpCriminalRecordReviewIv == null) {
        break missingId;
      }

      id = R.id.signUpCriminalRecordReviewNext;
      Button signUpCriminalRecordReviewNext = ViewBindings.findChildViewById(rootView, id);
      if (signUpCriminalRecordReviewNext == null) {
        break missingId;
      }

      id = R.id.textView38;
      TextView textView38 = ViewBindings.findChildViewById(rootView, id);
      if (textView38 == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails with ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentSignUpInitialCriminalRecordReviewBinding((NestedScrollView) rootView,
          signUpCriminalRecordReviewIv, signUpCriminalRecordReviewNext, textView38);
    }
    // Converts the failed ID into its package:type/entry resource name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
