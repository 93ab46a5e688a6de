/*
 * Gives typed access to the nine child views of the layout_closure layout, whose root is a
 * ConstraintLayout: eight TextViews covering the label, month, value, status message and the route
 * and service titles and values, plus one ConstraintLayout Group. Creation always runs through
 * bind, either directly on an existing root or after one of the inflate methods has inflated the
 * layout. bind resolves every view by id in a fixed order and throws on the first one it cannot
 * find. A returned binding therefore has every field set, and none can change afterwards.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * getRoot satisfies ViewBinding and hands out the same ConstraintLayout that bind received.
 */
public final class LayoutClosureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closureLabel;

  @NonNull
  public final TextView closureMonth;

  /**
   * A ConstraintLayout Group. Changing its visibility applies that visibility to every view it
   * references in the layout, rather than drawing anything itself.
   */
  @NonNull
  public final Group closureRoutesServiceGroup;

  @NonNull
  public final TextView closureRoutesTitle;

  @NonNull
  public final TextView closureRoutesValue;

  @NonNull
  public final TextView closureServicesTitle;

  @NonNull
  public final TextView closureServicesValue;

  @NonNull
  public final TextView closureStatusMessage;

  @NonNull
  public final TextView closureValue;

  /**
   * Only bind calls this constructor, after all nine lookups have succeeded.
   */
  private LayoutClosureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView closureLabel,
      @NonNull TextView closureMonth, @NonNull Group closureRoutesServiceGroup,
      @NonNull TextView closureRoutesTitle, @NonNull TextView closureRoutesValue,
      @NonNull TextView closureServicesTitle, @NonNull TextView closureServicesValue,
      @NonNull TextView closureStatusMessage, @NonNull TextView closureValue) {
    this.rootView = rootView;
    this.closureLabel = closureLabel;
    this.closureMonth = closureMonth;
    this.closureRoutesServiceGroup = closureRoutesServiceGroup;
    this.closureRoutesTitle = closureRoutesTitle;
    this.closureRoutesValue = closureRoutesValue;
    this.closureServicesTitle = closureServicesTitle;
    this.closureServicesValue = closureServicesValue;
    this.closureStatusMessage = closureStatusMessage;
    this.closureValue = closureValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutClosureBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutClosureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach. This keeps the return value the inflated root instead
    // of parent, which would make the ConstraintLayout cast in bind fail.
    View root = inflater.inflate(R.layout.layout_closure, parent, false);
    // A true attachToParent requires a non-null parent; a null one would fail here with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClosureBinding bind(@NonNull View rootView) {
    // Last id attempted. It is read only on the error path, to name the missing view.
    int id;
    // Any null lookup breaks to the throw below, so no partially filled binding can be returned.
    missingId: {
      id = R.id.closureLabel;
      TextView closureLabel = ViewBindings.findChildViewById(rootView, id);
      if (closureLabel == null) {
        break missingId;
      }

      id = R.id.closureMonth;
      TextView closureMonth = ViewBindings.findChildViewById(rootView, id);
      if (closureMonth == null) {
        break missingId;
      }

      id = R.id.closureRoutesServiceGroup;
      // findChildViewById is generic, so the Group type comes from this declaration. If the id
      // belonged to a view of another type, the assignment would throw ClassCastException.
      Group closureRoutesServiceGroup = ViewBindings.findChildViewById(rootView, id);
      if (closureRoutesServiceGroup == null) {
        break missingId;
      }

      id = R.id.closureRoutesTitle;
      TextView closureRoutesTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureRoutesTitle == null) {
        break missingId;
      }

      id = R.id.closureRoutesValue;
      TextView closureRoutesValue = ViewBindings.findChildViewById(rootView, id);
      if (closureRoutesValue == null) {
        break missingId;
      }

      id = R.id.closureServicesTitle;
      TextView closureServicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (closureServicesTitle == null) {
        break missingId;
      }

      id = R.id.closureServicesValue;
      TextView closureServicesValue = ViewBindings.findChildViewById(rootView, id);
      if (closureServicesValue == null) {
        break missingId;
      }

      id = R.id.closureStatusMessage;
      TextView closureStatusMessage = ViewBindings.findChildViewById(rootView, id);
      if (closureStatusMessage == null) {
        break missingId;
      }

      id = R.id.closureValue;
      TextView closureValue = ViewBindings.findChildViewById(rootView, id);
      if (closureValue == null) {
        break missingId;
      }

      // rootView must be the ConstraintLayout root of this layout. Any other View class makes the
      // cast throw.
      return new LayoutClosureBinding((ConstraintLayout) rootView, closureLabel, closureMonth,
          closureRoutesServiceGroup, closureRoutesTitle, closureRoutesValue, closureServicesTitle,
          closureServicesValue, closureStatusMessage, closureValue);
    }
    // Example: if closureStatusMessage is absent, id still holds R.id.closureStatusMessage, and
    // the message ends with id/closureStatusMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
