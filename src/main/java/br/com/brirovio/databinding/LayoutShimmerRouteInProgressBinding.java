/*
 * Binds layout_shimmer_route_in_progress, a LinearLayout root with seventeen required children:
 * three LinearLayouts, eight TextViews and six MaterialButtons. inflate produces the tree and
 * forwards it to bind. bind checks each child in name order and builds the binding only when all
 * are present. Each numbered view field is filled from the resource id with the same digits, so
 * view07 always holds the view whose id is view_07.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class LayoutShimmerRouteInProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView5;

  /**
   * The view01 to view14 fields change type by range: view02 is a LinearLayout, view01 and view03
   * to view08 are TextViews, and view09 to view14 are MaterialButtons; a changed type in the
   * layout must match the type declared here, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView view01;

  @NonNull
  public final LinearLayout view02;

  @NonNull
  public final TextView view03;

  @NonNull
  public final TextView view04;

  @NonNull
  public final TextView view05;

  @NonNull
  public final TextView view06;

  @NonNull
  public final TextView view07;

  @NonNull
  public final TextView view08;

  @NonNull
  public final MaterialButton view09;

  @NonNull
  public final MaterialButton view10;

  @NonNull
  public final MaterialButton view11;

  @NonNull
  public final MaterialButton view12;

  @NonNull
  public final MaterialButton view13;

  @NonNull
  public final MaterialButton view14;

  /**
   * There are eighteen positional parameters including the root, with runs of identical types such
   * as view03 through view08, so arguments must stay in field order; a shift within a run compiles
   * and misassigns without any error.
   */
  private LayoutShimmerRouteInProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull TextView textView5, @NonNull TextView view01, @NonNull LinearLayout view02,
      @NonNull TextView view03, @NonNull TextView view04, @NonNull TextView view05,
      @NonNull TextView view06, @NonNull TextView view07, @NonNull TextView view08,
      @NonNull MaterialButton view09, @NonNull MaterialButton view10,
      @NonNull MaterialButton view11, @NonNull MaterialButton view12,
      @NonNull MaterialButton view13, @NonNull MaterialButton view14) {
    this.rootView = rootView;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.textView5 = textView5;
    this.view01 = view01;
    this.view02 = view02;
    this.view03 = view03;
    this.view04 = view04;
    this.view05 = view05;
    this.view06 = view06;
    this.view07 = view07;
    this.view08 = view08;
    this.view09 = view09;
    this.view10 = view10;
    this.view11 = view11;
    this.view12 = view12;
    this.view13 = view13;
    this.view14 = view14;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShimmerRouteInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShimmerRouteInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent only for layout params; attaching happens separately, so the
    // value returned here is the new LinearLayout root that bind casts.
    View root = inflater.inflate(R.layout.layout_shimmer_route_in_progress, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShimmerRouteInProgressBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // If, say, view_05 and view_12 are both missing, the sequence of checks stops at view_05
    // because it comes first, and view_12 is never searched.
    missingId: {
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Resource ids keep the underscore (view_01) while fields drop it (view01). The missing-view
      // message shows the resource form, for example "br.com.brirovio:id/view_01".
      id = R.id.view_01;
      TextView view01 = ViewBindings.findChildViewById(rootView, id);
      if (view01 == null) {
        break missingId;
      }

      id = R.id.view_02;
      LinearLayout view02 = ViewBindings.findChildViewById(rootView, id);
      if (view02 == null) {
        break missingId;
      }

      id = R.id.view_03;
      TextView view03 = ViewBindings.findChildViewById(rootView, id);
      if (view03 == null) {
        break missingId;
      }

      id = R.id.view_04;
      TextView view04 = ViewBindings.findChildViewById(rootView, id);
      if (view04 == null) {
        break missingId;
      }

      id = R.id.view_05;
      TextView view05 = ViewBindings.findChildViewById(rootView, id);
      if (view05 == null) {
        break missingId;
      }

      id = R.id.view_06;
      TextView view06 = ViewBindings.findChildViewById(rootView, id);
      if (view06 == null) {
        break missingId;
      }

      id = R.id.view_07;
      TextView view07 = ViewBindings.findChildViewById(rootView, id);
      if (view07 == null) {
        break missingId;
      }

      id = R.id.view_08;
      TextView view08 = ViewBindings.findChildViewById(rootView, id);
      if (view08 == null) {
        break missingId;
      }

      id = R.id.view_09;
      // From view_09 on, the children are MaterialButtons; a view with this id of another class
      // fails on this assignment with ClassCastException, not the missing-view message.
      MaterialButton view09 = ViewBindings.findChildViewById(rootView, id);
      if (view09 == null) {
        break missingId;
      }

      id = R.id.view_10;
      MaterialButton view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view_11;
      MaterialButton view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view_12;
      MaterialButton view12 = ViewBindings.findChildViewById(rootView, id);
      if (view12 == null) {
        break missingId;
      }

      id = R.id.view_13;
      MaterialButton view13 = ViewBindings.findChildViewById(rootView, id);
      if (view13 == null) {
        break missingId;
      }

      id = R.id.view_14;
      MaterialButton view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups have succeeded; the cast of rootView to
      // LinearLayout is the last check and throws ClassCastException for any other root type.
      return new LayoutShimmerRouteInProgressBinding((LinearLayout) rootView, linearLayout3,
          linearLayout4, textView5, view01, view02, view03, view04, view05, view06, view07, view08,
          view09, view10, view11, view12, view13, view14);
    }
    // getResourceName is called only on the failure path, so a successful bind does no
    // resource-name lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
