/*
 * Inflates the activity_track_main layout and keeps typed references to nine of its views and to
 * its root LinearLayout, so callers reach these widgets without repeated lookups. Both inflate
 * overloads end in bind. bind is the one place that resolves each id, and callers can also call it
 * directly on a view that is already inflated. Every field is set once in the private constructor,
 * so an instance exists only when all nine views were found.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import br.com.brirovio.R;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTrackMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutPending;

  @NonNull
  public final LinearLayout ulHeader;

  @NonNull
  public final AppCompatTextView ulLvRouteCurrentEmptyTemplateText;

  @NonNull
  public final ImageButton ulMenu;

  /**
   * Typed as plain View, so bind accepts a widget of any class under ul_menu_chat_notification.
   */
  @NonNull
  public final View ulMenuChatNotification;

  @NonNull
  public final FloatingActionButton ulRRefresh;

  @NonNull
  public final TabLayout ulTrackTabs;

  @NonNull
  public final ViewPager ulTrackTabsVp;

  private ActivityTrackMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutPending,
      @NonNull LinearLayout ulHeader, @NonNull AppCompatTextView ulLvRouteCurrentEmptyTemplateText,
      @NonNull ImageButton ulMenu, @NonNull View ulMenuChatNotification,
      @NonNull FloatingActionButton ulRRefresh, @NonNull TabLayout ulTrackTabs,
      @NonNull ViewPager ulTrackTabsVp) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutPending = layoutPending;
    this.ulHeader = ulHeader;
    this.ulLvRouteCurrentEmptyTemplateText = ulLvRouteCurrentEmptyTemplateText;
    this.ulMenu = ulMenu;
    this.ulMenuChatNotification = ulMenuChatNotification;
    this.ulRRefresh = ulRRefresh;
    this.ulTrackTabs = ulTrackTabs;
    this.ulTrackTabsVp = ulTrackTabsVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's own root rather than the
    // parent, which is what bind and the cast in it expect. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_track_main, parent, false);
    // Passing attachToParent true requires a non-null parent; with a null parent the addView call
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor. id is set before
    // each lookup, so on break it names the first view missing in this order.
    missingId: {
      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_pending;
      LinearLayout layoutPending = ViewBindings.findChildViewById(rootView, id);
      if (layoutPending == null) {
        break missingId;
      }

      id = R.id.ul_header;
      LinearLayout ulHeader = ViewBindings.findChildViewById(rootView, id);
      if (ulHeader == null) {
        break missingId;
      }

      id = R.id.ul_lv_route_current_empty_template_text;
      AppCompatTextView ulLvRouteCurrentEmptyTemplateText = ViewBindings.findChildViewById(rootView, id);
      if (ulLvRouteCurrentEmptyTemplateText == null) {
        break missingId;
      }

      id = R.id.ul_menu;
      ImageButton ulMenu = ViewBindings.findChildViewById(rootView, id);
      if (ulMenu == null) {
        break missingId;
      }

      id = R.id.ul_menu_chat_notification;
      View ulMenuChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (ulMenuChatNotification == null) {
        break missingId;
      }

      id = R.id.ul_r_refresh;
      FloatingActionButton ulRRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ulRRefresh == null) {
        break missingId;
      }

      id = R.id.ul_track_tabs;
      TabLayout ulTrackTabs = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackTabs == null) {
        break missingId;
      }

      id = R.id.ul_track_tabs_vp;
      ViewPager ulTrackTabsVp = ViewBindings.findChildViewById(rootView, id);
      if (ulTrackTabsVp == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level element is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivityTrackMainBinding((LinearLayout) rootView, layoutContent, layoutPending,
          ulHeader, ulLvRouteCurrentEmptyTemplateText, ulMenu, ulMenuChatNotification, ulRRefresh,
          ulTrackTabs, ulTrackTabsVp);
    }
    // Example: if layout_content and layout_pending are found but ul_header is not, id equals
    // R.id.ul_header here. The message then ends with its resource name in package:id/ul_header
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
