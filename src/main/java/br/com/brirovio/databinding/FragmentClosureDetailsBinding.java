/*
 * Gives typed, non-null references to the views of layout fragment_closure_details, whose root is
 * a ConstraintLayout. bind looks up eight children by ID in a fixed order. The first, an included
 * header, is wrapped in its own LayoutClosureDetailsHeaderBinding before the remaining lookups
 * run. Both inflate overloads end in bind, and any missing view makes it throw a
 * NullPointerException naming that view's resource instead of returning a binding.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentClosureDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding built from the header view, not the header view itself.
   */
  @NonNull
  public final LayoutClosureDetailsHeaderBinding closureDetailsHeader;

  /**
   * Group is a ConstraintLayout helper that refers to other views by ID; setting its visibility
   * applies to the views it references.
   */
  @NonNull
  public final Group closureDetailsInvoiceGroup;

  @NonNull
  public final TextView closureDetailsInvoiceMessage;

  @NonNull
  public final MaterialButton closureDetailsInvoiceUpload;

  @NonNull
  public final TextView closureDetailsInvoiceValue;

  @NonNull
  public final RecyclerView closureDetailsRecyclerView;

  @NonNull
  public final TextView closureRefuseDetailsMessage;

  @NonNull
  public final TextView closureRefuseDetailsTitle;

  /**
   * Private; only bind calls it, passing views it has already checked for null.
   */
  private FragmentClosureDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutClosureDetailsHeaderBinding closureDetailsHeader,
      @NonNull Group closureDetailsInvoiceGroup,
      @NonNull TextView closureDetailsInvoiceMessage,
      @NonNull MaterialButton closureDetailsInvoiceUpload,
      @NonNull TextView closureDetailsInvoiceValue,
      @NonNull RecyclerView closureDetailsRecyclerView,
      @NonNull TextView closureRefuseDetailsMessage, @NonNull TextView closureRefuseDetailsTitle) {
    this.rootView = rootView;
    this.closureDetailsHeader = closureDetailsHeader;
    this.closureDetailsInvoiceGroup = closureDetailsInvoiceGroup;
    this.closureDetailsInvoiceMessage = closureDetailsInvoiceMessage;
    this.closureDetailsInvoiceUpload = closureDetailsInvoiceUpload;
    this.closureDetailsInvoiceValue = closureDetailsInvoiceValue;
    this.closureDetailsRecyclerView = closureDetailsRecyclerView;
    this.closureRefuseDetailsMessage = closureRefuseDetailsMessage;
    this.closureRefuseDetailsTitle = closureRefuseDetailsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  @NonNull
  public static FragmentClosureDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosureDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because true would make LayoutInflater return the parent, not the
    // root bind needs; parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_closure_details, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosureDetailsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path can report which ID failed.
    int id;
    missingId: {
      id = R.id.closureDetailsHeader;
      // Found as a plain View because it is handed to the header binding's bind rather than used
      // directly.
      View closureDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsHeader == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this nested bind throws propagates from
      // here and the later views are never checked.
      LayoutClosureDetailsHeaderBinding binding_closureDetailsHeader = LayoutClosureDetailsHeaderBinding.bind(closureDetailsHeader);

      id = R.id.closureDetailsInvoiceGroup;
      Group closureDetailsInvoiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsInvoiceGroup == null) {
        break missingId;
      }

      id = R.id.closureDetailsInvoiceMessage;
      TextView closureDetailsInvoiceMessage = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsInvoiceMessage == null) {
        break missingId;
      }

      id = R.id.closureDetailsInvoiceUpload;
      MaterialButton closureDetailsInvoiceUpload = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsInvoiceUpload == null) {
        break missingId;
      }

      id = R.id.closureDetailsInvoiceValue;
      TextView closureDetailsInvoiceValue = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsInvoiceValue == null) {
        break missingId;
      }

      id = R.id.closureDetailsRecyclerView;
      RecyclerView closureDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (closureDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.closureRefuseDetailsMessage;
      TextView closureRefuseDetailsMessage = ViewBindings.findChildViewById(rootView, id);
      if (closureRefuseDetailsMessage == null) {
        break missingId;
      }

      id = R.id.closureRefuseDetailsTitle;
      TextView closureRefuseDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureRefuseDetailsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentClosureDetailsBinding((ConstraintLayout) rootView,
          binding_closureDetailsHeader, closureDetailsInvoiceGroup, closureDetailsInvoiceMessage,
          closureDetailsInvoiceUpload, closureDetailsInvoiceValue, closureDetailsRecyclerView,
          closureRefuseDetailsMessage, closureRefuseDetailsTitle);
    }
    // For example, if closureDetailsInvoiceUpload is absent, id still holds
    // R.id.closureDetailsInvoiceUpload when the block is left, and its full resource name becomes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
