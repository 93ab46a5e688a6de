/*
 * Binds the R.layout.activity_route_in_progress tree, whose root is a CoordinatorLayout, to
 * fourteen typed references. Twelve are plain views. Two are nested bindings built from included
 * subtrees. inflate creates the tree and passes it to bind. bind looks up every child by id in a
 * fixed order, and for the two included subtrees it also calls the nested binding's bind. The
 * first id not found stops the process with a NullPointerException naming that id. Otherwise
 * everything goes to the private constructor, and the resulting instance holds only final
 * references.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ActivityRouteInProgressBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root, exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final CardView badgeButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Not a raw view but a LayoutFinishedRouteBinding built from the view with id
   * finishedRouteLayout. Its children are reached through that object.
   */
  @NonNull
  public final LayoutFinishedRouteBinding finishedRouteLayout;

  /**
   * Likewise an ItemRouteInProgressDetailsBinding, built from the view with id layoutDetailView
   * rather than stored as that view itself.
   */
  @NonNull
  public final ItemRouteInProgressDetailsBinding layoutDetailView;

  @NonNull
  public final RelativeLayout layoutMasterDetailView;

  @NonNull
  public final LinearLayout layoutTopMessage;

  /**
   * A FragmentContainerView. bind only checks that it exists; it does not look at its contents.
   */
  @NonNull
  public final FragmentContainerView map;

  @NonNull
  public final CardView menuButton;

  @NonNull
  public final AppCompatImageView newsAdvicesImage;

  @NonNull
  public final TextView pendingTransitionsMessage;

  /**
   * A ShimmerFrameLayout from the com.facebook.shimmer library, required like any other child.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView topMessageText;

  /**
   * Private; only bind calls it, after every lookup and both nested binds have completed.
   */
  private ActivityRouteInProgressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull CardView badgeButton,
      @NonNull CardView cardView, @NonNull FrameLayout contentLayout,
      @NonNull LayoutFinishedRouteBinding finishedRouteLayout,
      @NonNull ItemRouteInProgressDetailsBinding layoutDetailView,
      @NonNull RelativeLayout layoutMasterDetailView, @NonNull LinearLayout layoutTopMessage,
      @NonNull FragmentContainerView map, @NonNull CardView menuButton,
      @NonNull AppCompatImageView newsAdvicesImage, @NonNull TextView pendingTransitionsMessage,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView topMessageText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.badgeButton = badgeButton;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.finishedRouteLayout = finishedRouteLayout;
    this.layoutDetailView = layoutDetailView;
    this.layoutMasterDetailView = layoutMasterDetailView;
    this.layoutTopMessage = layoutTopMessage;
    this.map = map;
    this.menuButton = menuButton;
    this.newsAdvicesImage = newsAdvicesImage;
    this.pendingTransitionsMessage = pendingTransitionsMessage;
    this.shimmer = shimmer;
    this.topMessageText = topMessageText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRouteInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRouteInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. Attachment happens
    // through the addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_route_in_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRouteInProgressBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. Because it is set before each search, a break leaves it
    // naming the first missing view.
    int id;
    // Every failed lookup breaks out of this block to the throw after it. The return inside runs
    // only if all fourteen children were found.
    missingId: {
      id = R.id.avatarImage;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.badgeButton;
      CardView badgeButton = ViewBindings.findChildViewById(rootView, id);
      if (badgeButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.finishedRouteLayout;
      // Fetched as a plain View, because only the nested binding below needs its concrete type.
      View finishedRouteLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishedRouteLayout == null) {
        break missingId;
      }
      // Passes the included subtree's root to the nested binding's bind, which runs before any
      // later ids are checked. Its result, not the raw view, is what the constructor receives.
      LayoutFinishedRouteBinding binding_finishedRouteLayout = LayoutFinishedRouteBinding.bind(finishedRouteLayout);

      id = R.id.layoutDetailView;
      View layoutDetailView = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetailView == null) {
        break missingId;
      }
      // Same step for the second included subtree. For example, if layoutDetailView is found but
      // layoutMasterDetailView is not, this nested bind has already run before the break.
      ItemRouteInProgressDetailsBinding binding_layoutDetailView = ItemRouteInProgressDetailsBinding.bind(layoutDetailView);

      id = R.id.layoutMasterDetailView;
      RelativeLayout layoutMasterDetailView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMasterDetailView == null) {
        break missingId;
      }

      id = R.id.layoutTopMessage;
      LinearLayout layoutTopMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopMessage == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.menuButton;
      CardView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.newsAdvicesImage;
      AppCompatImageView newsAdvicesImage = ViewBindings.findChildViewById(rootView, id);
      if (newsAdvicesImage == null) {
        break missingId;
      }

      id = R.id.pendingTransitionsMessage;
      TextView pendingTransitionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (pendingTransitionsMessage == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.topMessageText;
      TextView topMessageText = ViewBindings.findChildViewById(rootView, id);
      if (topMessageText == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout only here, after all lookups. A root of another type
      // fails with a ClassCastException at this point.
      return new ActivityRouteInProgressBinding((CoordinatorLayout) rootView, avatarImage,
          badgeButton, cardView, contentLayout, binding_finishedRouteLayout,
          binding_layoutDetailView, layoutMasterDetailView, layoutTopMessage, map, menuButton,
          newsAdvicesImage, pendingTransitionsMessage, shimmer, topMessageText);
    }
    // Converts the failing numeric id into its resource name, so the message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get an instance with an unset reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
