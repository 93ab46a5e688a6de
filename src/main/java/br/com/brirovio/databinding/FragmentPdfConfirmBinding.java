/*
 * Inflates the PDF confirmation layout and holds its ConstraintLayout root, two Buttons and a
 * PDFView from the barteksc pdfviewer library. Either inflate overload ends in bind. bind finds
 * the three children by id in order and only constructs the binding when all are present, throwing
 * otherwise.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.github.barteksc.pdfviewer.PDFView;

public final class FragmentPdfConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button pdfConfirmRetry;

  @NonNull
  public final Button pdfConfirmUse;

  @NonNull
  public final PDFView pdfView;

  private FragmentPdfConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button pdfConfirmRetry, @NonNull Button pdfConfirmUse, @NonNull PDFView pdfView) {
    this.rootView = rootView;
    this.pdfConfirmRetry = pdfConfirmRetry;
    this.pdfConfirmUse = pdfConfirmUse;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container LayoutParams are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent is used for LayoutParams only, and the explicit
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pdf_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the value at a break is the first missing view. For
    // example, if both buttons exist but pdfView does not, id ends as R.id.pdfView.
    missingId: {
      id = R.id.pdfConfirmRetry;
      Button pdfConfirmRetry = ViewBindings.findChildViewById(rootView, id);
      if (pdfConfirmRetry == null) {
        break missingId;
      }

      id = R.id.pdfConfirmUse;
      Button pdfConfirmUse = ViewBindings.findChildViewById(rootView, id);
      if (pdfConfirmUse == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      // The cast needs the root element to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentPdfConfirmBinding((ConstraintLayout) rootView, pdfConfirmRetry,
          pdfConfirmUse, pdfView);
    }
    // Reached only by a break. It reports the missing view by resource name instead of its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
