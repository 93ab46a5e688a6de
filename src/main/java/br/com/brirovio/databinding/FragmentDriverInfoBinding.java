/*
 * Gives typed, non-null access to twenty-six views of the fragment_driver_info layout, whose root
 * is a ScrollView. The inflate overloads build that tree and pass its root to bind. bind looks
 * each view up by id in field order and builds the instance only once every lookup has succeeded.
 * Five groups of four views share one shape: an arrow, a description, a layout and a title each
 * for email, password, personal, phone and preferences. Every one of these views is still found on
 * its own by id, and the first missing id ends bind with a NullPointerException naming it.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class FragmentDriverInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as a ScrollView; it is the view handed to bind.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Declared as AppCompatImageView while the other images are ImageView, so the view under this id
   * must be an AppCompatImageView or a subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView driverInfoBackground;

  /**
   * Plain View, so any widget class under this id satisfies bind.
   */
  @NonNull
  public final View driverInfoChatNotification;

  @NonNull
  public final TextView driverInfoHeader;

  @NonNull
  public final ImageView driverInfoImage;

  @NonNull
  public final ImageView driverInfoItemEmailArrow;

  @NonNull
  public final TextView driverInfoItemEmailDescription;

  /**
   * The email group's arrow, description, layout and title are looked up independently, so one
   * missing piece makes bind fail even when the rest of the group is present.
   */
  @NonNull
  public final ConstraintLayout driverInfoItemEmailLayout;

  @NonNull
  public final TextView driverInfoItemEmailTitle;

  @NonNull
  public final ImageView driverInfoItemPasswordArrow;

  @NonNull
  public final TextView driverInfoItemPasswordDescription;

  @NonNull
  public final ConstraintLayout driverInfoItemPasswordLayout;

  @NonNull
  public final TextView driverInfoItemPasswordTitle;

  @NonNull
  public final ImageView driverInfoItemPersonalArrow;

  @NonNull
  public final TextView driverInfoItemPersonalDescription;

  @NonNull
  public final ConstraintLayout driverInfoItemPersonalLayout;

  @NonNull
  public final TextView driverInfoItemPersonalTitle;

  @NonNull
  public final ImageView driverInfoItemPhoneArrow;

  @NonNull
  public final TextView driverInfoItemPhoneDescription;

  @NonNull
  public final ConstraintLayout driverInfoItemPhoneLayout;

  @NonNull
  public final TextView driverInfoItemPhoneTitle;

  @NonNull
  public final ImageView driverInfoItemPreferencesArrow;

  @NonNull
  public final TextView driverInfoItemPreferencesDescription;

  @NonNull
  public final ConstraintLayout driverInfoItemPreferencesLayout;

  @NonNull
  public final TextView driverInfoItemPreferencesTitle;

  /**
   * MaterialButton from the Material Components library; a plain Button under this id fails the
   * cast in bind.
   */
  @NonNull
  public final MaterialButton driverInfoTakePhoto;

  /**
   * MaterialToolbar is required specifically; an appcompat Toolbar that is not a MaterialToolbar
   * does not match the declared type.
   */
  @NonNull
  public final MaterialToolbar driverInfoToolbar;

  /**
   * Takes the twenty-six views in field order; it is private so that only bind, after its null
   * checks, can create an instance.
   */
  private FragmentDriverInfoBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView driverInfoBackground,
      @NonNull View driverInfoChatNotification, @NonNull TextView driverInfoHeader,
      @NonNull ImageView driverInfoImage, @NonNull ImageView driverInfoItemEmailArrow,
      @NonNull TextView driverInfoItemEmailDescription,
      @NonNull ConstraintLayout driverInfoItemEmailLayout,
      @NonNull TextView driverInfoItemEmailTitle, @NonNull ImageView driverInfoItemPasswordArrow,
      @NonNull TextView driverInfoItemPasswordDescription,
      @NonNull ConstraintLayout driverInfoItemPasswordLayout,
      @NonNull TextView driverInfoItemPasswordTitle, @NonNull ImageView driverInfoItemPersonalArrow,
      @NonNull TextView driverInfoItemPersonalDescription,
      @NonNull ConstraintLayout driverInfoItemPersonalLayout,
      @NonNull TextView driverInfoItemPersonalTitle, @NonNull ImageView driverInfoItemPhoneArrow,
      @NonNull TextView driverInfoItemPhoneDescription,
      @NonNull ConstraintLayout driverInfoItemPhoneLayout,
      @NonNull TextView driverInfoItemPhoneTitle, @NonNull ImageView driverInfoItemPreferencesArrow,
      @NonNull TextView driverInfoItemPreferencesDescription,
      @NonNull ConstraintLayout driverInfoItemPreferencesLayout,
      @NonNull TextView driverInfoItemPreferencesTitle, @NonNull MaterialButton driverInfoTakePhoto,
      @NonNull MaterialToolbar driverInfoToolbar) {
    // Assigns each argument straight through, so the binding refers to every view for as long as
    // the binding itself is held.
    this.rootView = rootView;
    this.driverInfoBackground = driverInfoBackground;
    this.driverInfoChatNotification = driverInfoChatNotification;
    this.driverInfoHeader = driverInfoHeader;
    this.driverInfoImage = driverInfoImage;
    this.driverInfoItemEmailArrow = driverInfoItemEmailArrow;
    this.driverInfoItemEmailDescription = driverInfoItemEmailDescription;
    this.driverInfoItemEmailLayout = driverInfoItemEmailLayout;
    this.driverInfoItemEmailTitle = driverInfoItemEmailTitle;
    this.driverInfoItemPasswordArrow = driverInfoItemPasswordArrow;
    this.driverInfoItemPasswordDescription = driverInfoItemPasswordDescription;
    this.driverInfoItemPasswordLayout = driverInfoItemPasswordLayout;
    this.driverInfoItemPasswordTitle = driverInfoItemPasswordTitle;
    this.driverInfoItemPersonalArrow = driverInfoItemPersonalArrow;
    this.driverInfoItemPersonalDescription = driverInfoItemPersonalDescription;
    this.driverInfoItemPersonalLayout = driverInfoItemPersonalLayout;
    this.driverInfoItemPersonalTitle = driverInfoItemPersonalTitle;
    this.driverInfoItemPhoneArrow = driverInfoItemPhoneArrow;
    this.driverInfoItemPhoneDescription = driverInfoItemPhoneDescription;
    this.driverInfoItemPhoneLayout = driverInfoItemPhoneLayout;
    this.driverInfoItemPhoneTitle = driverInfoItemPhoneTitle;
    this.driverInfoItemPreferencesArrow = driverInfoItemPreferencesArrow;
    this.driverInfoItemPreferencesDescription = driverInfoItemPreferencesDescription;
    this.driverInfoItemPreferencesLayout = driverInfoItemPreferencesLayout;
    this.driverInfoItemPreferencesTitle = driverInfoItemPreferencesTitle;
    this.driverInfoTakePhoto = driverInfoTakePhoto;
    this.driverInfoToolbar = driverInfoToolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView at the top of the inflated tree, not any of the bound children.
    return rootView;
  }

  @NonNull
  public static FragmentDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root's layout_* attributes get no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the ScrollView itself; passing parent still
    // lets the inflater build layout params that match that container.
    View root = inflater.inflate(R.layout.fragment_driver_info, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened when bind runs, so a failing bind leaves the root added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDriverInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Worked example: if driverInfoItemPasswordTitle is missing, the eleven lookups before it
    // succeed and id is left at R.id.driverInfoItemPasswordTitle. The break then skips the
    // remaining fourteen lookups and the constructor call, and the exception names that id.
    missingId: {
      id = R.id.driverInfoBackground;
      // findChildViewById searches beneath rootView and returns null when nothing matches; the
      // assignment to a typed local is where a view of the wrong class throws.
      AppCompatImageView driverInfoBackground = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoBackground == null) {
        break missingId;
      }

      id = R.id.driverInfoChatNotification;
      View driverInfoChatNotification = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoChatNotification == null) {
        break missingId;
      }

      id = R.id.driverInfoHeader;
      TextView driverInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoHeader == null) {
        break missingId;
      }

      id = R.id.driverInfoImage;
      ImageView driverInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoImage == null) {
        break missingId;
      }

      id = R.id.driverInfoItemEmailArrow;
      ImageView driverInfoItemEmailArrow = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemEmailArrow == null) {
        break missingId;
      }

      id = R.id.driverInfoItemEmailDescription;
      TextView driverInfoItemEmailDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemEmailDescription == null) {
        break missingId;
      }

      id = R.id.driverInfoItemEmailLayout;
      // The row containers must be ConstraintLayouts; the same type rule applies to the password,
      // personal, phone and preferences layouts.
      ConstraintLayout driverInfoItemEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemEmailLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoItemEmailTitle;
      TextView driverInfoItemEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemEmailTitle == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPasswordArrow;
      ImageView driverInfoItemPasswordArrow = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPasswordArrow == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPasswordDescription;
      TextView driverInfoItemPasswordDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPasswordDescription == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPasswordLayout;
      ConstraintLayout driverInfoItemPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPasswordLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPasswordTitle;
      TextView driverInfoItemPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPasswordTitle == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPersonalArrow;
      ImageView driverInfoItemPersonalArrow = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPersonalArrow == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPersonalDescription;
      TextView driverInfoItemPersonalDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPersonalDescription == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPersonalLayout;
      ConstraintLayout driverInfoItemPersonalLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPersonalLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPersonalTitle;
      TextView driverInfoItemPersonalTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPersonalTitle == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPhoneArrow;
      ImageView driverInfoItemPhoneArrow = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPhoneArrow == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPhoneDescription;
      TextView driverInfoItemPhoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPhoneDescription == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPhoneLayout;
      ConstraintLayout driverInfoItemPhoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPhoneLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPhoneTitle;
      TextView driverInfoItemPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPhoneTitle == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPreferencesArrow;
      ImageView driverInfoItemPreferencesArrow = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPreferencesArrow == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPreferencesDescription;
      TextView driverInfoItemPreferencesDescription = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPreferencesDescription == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPreferencesLayout;
      ConstraintLayout driverInfoItemPreferencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPreferencesLayout == null) {
        break missingId;
      }

      id = R.id.driverInfoItemPreferencesTitle;
      TextView driverInfoItemPreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoItemPreferencesTitle == null) {
        break missingId;
      }

      id = R.id.driverInfoTakePhoto;
      MaterialButton driverInfoTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoTakePhoto == null) {
        break missingId;
      }

      id = R.id.driverInfoToolbar;
      MaterialToolbar driverInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (driverInfoToolbar == null) {
        break missingId;
      }

      // Reached only with all twenty-six locals non-null; the cast throws a ClassCastException if
      // the root of the bound tree is not a ScrollView.
      return new FragmentDriverInfoBinding((ScrollView) rootView, driverInfoBackground,
          driverInfoChatNotification, driverInfoHeader, driverInfoImage, driverInfoItemEmailArrow,
          driverInfoItemEmailDescription, driverInfoItemEmailLayout, driverInfoItemEmailTitle,
          driverInfoItemPasswordArrow, driverInfoItemPasswordDescription,
          driverInfoItemPasswordLayout, driverInfoItemPasswordTitle, driverInfoItemPersonalArrow,
          driverInfoItemPersonalDescription, driverInfoItemPersonalLayout,
          driverInfoItemPersonalTitle, driverInfoItemPhoneArrow, driverInfoItemPhoneDescription,
          driverInfoItemPhoneLayout, driverInfoItemPhoneTitle, driverInfoItemPreferencesArrow,
          driverInfoItemPreferencesDescription, driverInfoItemPreferencesLayout,
          driverInfoItemPreferencesTitle, driverInfoTakePhoto, driverInfoToolbar);
    }
    // Runs only after a break; getResourceName converts the numeric value left in id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
