/*
 * Binds the activity_route_current layout, rooted at a LinearLayout, to a holder with filter and
 * clear-filter buttons, a filter layout, a text view, a list view and a second layout with its own
 * text view. The inflate overloads create the view tree and pass it to bind, which can also wrap a
 * tree inflated elsewhere. bind looks up all seven children in a fixed order and builds the holder
 * only if every one is found. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class ActivityRouteCurrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaterialButton while btFilter is a plain Button, so the element with this id must
   * be a MaterialButton for the assignment in bind to succeed.
   */
  @NonNull
  public final MaterialButton btClearFilter;

  @NonNull
  public final Button btFilter;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final TextView textOffersAvailable;

  @NonNull
  public final LinearLayout ulLvRouteCurrentEmptyTemplate;

  /**
   * Looked up separately from the layout above. findChildViewById searches the subtree of each
   * child of rootView, so this view is found whether or not it sits inside that layout.
   */
  @NonNull
  public final AppCompatTextView ulLvRouteCurrentEmptyTemplateText;

  @NonNull
  public final ListView ulLvRouteOffer;

  private ActivityRouteCurrentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btClearFilter, @NonNull Button btFilter,
      @NonNull LinearLayout layoutFilter, @NonNull TextView textOffersAvailable,
      @NonNull LinearLayout ulLvRouteCurrentEmptyTemplate,
      @NonNull AppCompatTextView ulLvRouteCurrentEmptyTemplateText,
      @NonNull ListView ulLvRouteOffer) {
    this.rootView = rootView;
    this.btClearFilter = btClearFilter;
    this.btFilter = btFilter;
    this.layoutFilter = layoutFilter;
    this.textOffersAvailable = textOffersAvailable;
    this.ulLvRouteCurrentEmptyTemplate = ulLvRouteCurrentEmptyTemplate;
    this.ulLvRouteCurrentEmptyTemplateText = ulLvRouteCurrentEmptyTemplateText;
    this.ulLvRouteOffer = ulLvRouteOffer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the layout's root is returned for bind to cast, and parent only
    // supplies layout params. The manual addView runs only when attachToParent is true and fails
    // on a null parent.
    View root = inflater.inflate(R.layout.activity_route_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteCurrentBinding bind(@NonNull View rootView) {
    int id;
    // A miss sets id and breaks to the code after this block, so only the first absent view in
    // this order is reported, even when several are absent.
    missingId: {
      MaterialButton btClearFilter = ViewBindings.findChildViewById(rootView, R.id.bt_clear_filter);
      if (btClearFilter == null) {
        id = R.id.bt_clear_filter;
        break missingId;
      }
      Button btFilter = ViewBindings.findChildViewById(rootView, R.id.bt_filter);
      if (btFilter == null) {
        id = R.id.bt_filter;
        break missingId;
      }
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, R.id.layout_filter);
      if (layoutFilter == null) {
        id = R.id.layout_filter;
        break missingId;
      }
      TextView textOffersAvailable = ViewBindings.findChildViewById(rootView, R.id.text_offers_available);
      if (textOffersAvailable == null) {
        id = R.id.text_offers_available;
        break missingId;
      }
      LinearLayout ulLvRouteCurrentEmptyTemplate = ViewBindings.findChildViewById(rootView, R.id.ul_lv_route_current_empty_template);
      if (ulLvRouteCurrentEmptyTemplate == null) {
        id = R.id.ul_lv_route_current_empty_template;
        break missingId;
      }
      AppCompatTextView ulLvRouteCurrentEmptyTemplateText = ViewBindings.findChildViewById(rootView, R.id.ul_lv_route_current_empty_template_text);
      if (ulLvRouteCurrentEmptyTemplateText == null) {
        id = R.id.ul_lv_route_current_empty_template_text;
        break missingId;
      }
      ListView ulLvRouteOffer = ViewBindings.findChildViewById(rootView, R.id.ul_lv_route_offer);
      if (ulLvRouteOffer == null) {
        id = R.id.ul_lv_route_offer;
        break missingId;
      }
      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityRouteCurrentBinding((LinearLayout) rootView, btClearFilter, btFilter,
          layoutFilter, textOffersAvailable, ulLvRouteCurrentEmptyTemplate,
          ulLvRouteCurrentEmptyTemplateText, ulLvRouteOffer);
    }
    // Reached only by a break, where getResourceName turns the recorded id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
