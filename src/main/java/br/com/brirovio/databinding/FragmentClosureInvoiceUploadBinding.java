/*
 * Gives a fragment typed, non-null handles to the views of the fragment_closure_invoice_upload
 * layout: its root ViewAnimator and thirteen of that root's descendants. Either inflate overload
 * builds the view tree and hands its root to bind. An existing tree can also go straight to bind.
 * bind looks up each required child by id in a fixed order and passes them all to the private
 * constructor. The first id that cannot be found stops the lookup and becomes an exception naming
 * that resource, so bind never returns a half-filled binding.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentClosureInvoiceUploadBinding implements ViewBinding {
  @NonNull
  private final ViewAnimator rootView;

  @NonNull
  public final MaterialButton closureInvoiceUploadFileBt;

  @NonNull
  public final LinearLayout closureInvoiceUploadFileLayout;

  @NonNull
  public final TextView closureInvoiceUploadFileName;

  @NonNull
  public final MaterialButton closureInvoiceUploadFileNext;

  @NonNull
  public final ImageView closureInvoiceUploadSuccessImage;

  @NonNull
  public final ConstraintLayout closureInvoiceUploadSuccessLayout;

  @NonNull
  public final TextView closureInvoiceUploadSuccessMessage;

  @NonNull
  public final MaterialButton closureInvoiceUploadSuccessNext;

  @NonNull
  public final TextView closureInvoiceUploadSuccessTitle;

  @NonNull
  public final TextView closureInvoiceUploadValueError;

  @NonNull
  public final EditText closureInvoiceUploadValueEt;

  @NonNull
  public final LinearLayout closureInvoiceUploadValueLayout;

  @NonNull
  public final MaterialButton closureInvoiceUploadValueNext;

  /**
   * Not looked up by id: bind casts the root itself to ViewAnimator and stores it here, so this is
   * the same instance that getRoot returns.
   */
  @NonNull
  public final ViewAnimator closureInvoiceUploadViewAnimator;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each field is non-null and
   * stays fixed for the life of the binding.
   */
  private FragmentClosureInvoiceUploadBinding(@NonNull ViewAnimator rootView,
      @NonNull MaterialButton closureInvoiceUploadFileBt,
      @NonNull LinearLayout closureInvoiceUploadFileLayout,
      @NonNull TextView closureInvoiceUploadFileName,
      @NonNull MaterialButton closureInvoiceUploadFileNext,
      @NonNull ImageView closureInvoiceUploadSuccessImage,
      @NonNull ConstraintLayout closureInvoiceUploadSuccessLayout,
      @NonNull TextView closureInvoiceUploadSuccessMessage,
      @NonNull MaterialButton closureInvoiceUploadSuccessNext,
      @NonNull TextView closureInvoiceUploadSuccessTitle,
      @NonNull TextView closureInvoiceUploadValueError, @NonNull EditText closureInvoiceUploadValueEt,
      @NonNull LinearLayout closureInvoiceUploadValueLayout,
      @NonNull MaterialButton closureInvoiceUploadValueNext,
      @NonNull ViewAnimator closureInvoiceUploadViewAnimator) {
    this.rootView = rootView;
    this.closureInvoiceUploadFileBt = closureInvoiceUploadFileBt;
    this.closureInvoiceUploadFileLayout = closureInvoiceUploadFileLayout;
    this.closureInvoiceUploadFileName = closureInvoiceUploadFileName;
    this.closureInvoiceUploadFileNext = closureInvoiceUploadFileNext;
    this.closureInvoiceUploadSuccessImage = closureInvoiceUploadSuccessImage;
    this.closureInvoiceUploadSuccessLayout = closureInvoiceUploadSuccessLayout;
    this.closureInvoiceUploadSuccessMessage = closureInvoiceUploadSuccessMessage;
    this.closureInvoiceUploadSuccessNext = closureInvoiceUploadSuccessNext;
    this.closureInvoiceUploadSuccessTitle = closureInvoiceUploadSuccessTitle;
    this.closureInvoiceUploadValueError = closureInvoiceUploadValueError;
    this.closureInvoiceUploadValueEt = closureInvoiceUploadValueEt;
    this.closureInvoiceUploadValueLayout = closureInvoiceUploadValueLayout;
    this.closureInvoiceUploadValueNext = closureInvoiceUploadValueNext;
    this.closureInvoiceUploadViewAnimator = closureInvoiceUploadViewAnimator;
  }

  @Override
  @NonNull
  public ViewAnimator getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container until someone adds it to one.
   */
  @NonNull
  public static FragmentClosureInvoiceUploadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView;
   * with false, parent may be null and only shapes inflation.
   */
  @NonNull
  public static FragmentClosureInvoiceUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and then adds the root by hand, so the value returned here is
    // this layout's own root rather than the parent, which bind needs so it can cast the root and
    // search below it; passing parent still lets the inflater build layout parameters that fit it.
    View root = inflater.inflate(R.layout.fragment_closure_invoice_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already built, for example one inflated elsewhere, and throws
   * NullPointerException if any required child is absent.
   */
  @NonNull
  public static FragmentClosureInvoiceUploadBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, and only a full pass reaches the
    // return inside it, so falling out of the block always means id holds the id that was missing.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss: if both
      // closureInvoiceUploadFileName and closureInvoiceUploadValueEt were absent, the error would
      // name only closureInvoiceUploadFileName.
      id = R.id.closureInvoiceUploadFileBt;
      MaterialButton closureInvoiceUploadFileBt = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadFileBt == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadFileLayout;
      LinearLayout closureInvoiceUploadFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadFileLayout == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadFileName;
      TextView closureInvoiceUploadFileName = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadFileName == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadFileNext;
      MaterialButton closureInvoiceUploadFileNext = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadFileNext == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadSuccessImage;
      ImageView closureInvoiceUploadSuccessImage = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadSuccessImage == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadSuccessLayout;
      ConstraintLayout closureInvoiceUploadSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadSuccessLayout == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadSuccessMessage;
      TextView closureInvoiceUploadSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadSuccessMessage == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadSuccessNext;
      MaterialButton closureInvoiceUploadSuccessNext = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadSuccessNext == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadSuccessTitle;
      TextView closureInvoiceUploadSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadSuccessTitle == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadValueError;
      TextView closureInvoiceUploadValueError = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadValueError == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadValueEt;
      EditText closureInvoiceUploadValueEt = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadValueEt == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadValueLayout;
      LinearLayout closureInvoiceUploadValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadValueLayout == null) {
        break missingId;
      }

      id = R.id.closureInvoiceUploadValueNext;
      MaterialButton closureInvoiceUploadValueNext = ViewBindings.findChildViewById(rootView, id);
      if (closureInvoiceUploadValueNext == null) {
        break missingId;
      }

      // A layout whose root is some other view type fails here with ClassCastException rather than
      // with the missing-view exception below.
      ViewAnimator closureInvoiceUploadViewAnimator = (ViewAnimator) rootView;

      return new FragmentClosureInvoiceUploadBinding((ViewAnimator) rootView,
          closureInvoiceUploadFileBt, closureInvoiceUploadFileLayout, closureInvoiceUploadFileName,
          closureInvoiceUploadFileNext, closureInvoiceUploadSuccessImage,
          closureInvoiceUploadSuccessLayout, closureInvoiceUploadSuccessMessage,
          closureInvoiceUploadSuccessNext, closureInvoiceUploadSuccessTitle,
          closureInvoiceUploadValueError, closureInvoiceUploadValueEt,
          closureInvoiceUploadValueLayout, closureInvoiceUploadValueNext,
          closureInvoiceUploadViewAnimator);
    }
    // Turns the numeric id recorded before the break into its full resource name, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
