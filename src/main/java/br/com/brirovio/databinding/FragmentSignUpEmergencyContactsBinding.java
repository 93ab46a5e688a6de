/*
 * Wraps the inflated emergency-contacts sign-up layout in an object that holds direct references
 * to its nine EditTexts, nine TextViews and one Button; the layout's root is a NestedScrollView.
 * Both inflate overloads build the view tree from R.layout.fragment_sign_up_emergency_contacts and
 * hand its root to bind. bind looks up each required child by ID in a fixed order and stops with a
 * NullPointerException naming the first ID it cannot find. Only bind calls the private
 * constructor, so every instance has all nineteen references non-null and fixed, and getRoot
 * returns the same scroll view the lookups were made under.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

/**
 * Holds no state beyond final view references, so an instance stays tied to the one view tree it
 * was bound against; a fresh inflation needs a fresh instance from inflate or bind.
 */
public final class FragmentSignUpEmergencyContactsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The views come in three sets told apart by no suffix, 2 and 3, and each set has a label and an
   * edit text for contact name, cellphone and relationship.
   */
  @NonNull
  public final EditText personalInfoEmergencyCellphoneEditText;

  @NonNull
  public final EditText personalInfoEmergencyCellphoneEditText2;

  @NonNull
  public final EditText personalInfoEmergencyCellphoneEditText3;

  @NonNull
  public final TextView personalInfoEmergencyCellphoneLabel;

  @NonNull
  public final TextView personalInfoEmergencyCellphoneLabel2;

  @NonNull
  public final TextView personalInfoEmergencyCellphoneLabel3;

  @NonNull
  public final EditText personalInfoEmergencyContactNameEditText;

  @NonNull
  public final EditText personalInfoEmergencyContactNameEditText2;

  @NonNull
  public final EditText personalInfoEmergencyContactNameEditText3;

  @NonNull
  public final TextView personalInfoEmergencyContactNameLabel;

  @NonNull
  public final TextView personalInfoEmergencyContactNameLabel2;

  @NonNull
  public final TextView personalInfoEmergencyContactNameLabel3;

  @NonNull
  public final Button personalInfoEmergencyContinueButton;

  @NonNull
  public final EditText personalInfoEmergencyRelationshipEditText2;

  @NonNull
  public final EditText personalInfoEmergencyRelationshipEditText3;

  /**
   * The first relationship edit text carries the name personalInfoEmergencyRelationshipLEditText,
   * matching the R.id bind looks it up under, so code reaching for that field must use this exact
   * name.
   */
  @NonNull
  public final EditText personalInfoEmergencyRelationshipLEditText;

  @NonNull
  public final TextView personalInfoEmergencyRelationshipLabel;

  @NonNull
  public final TextView personalInfoEmergencyRelationshipLabel2;

  @NonNull
  public final TextView personalInfoEmergencyRelationshipLabel3;

  private FragmentSignUpEmergencyContactsBinding(@NonNull NestedScrollView rootView,
      @NonNull EditText personalInfoEmergencyCellphoneEditText,
      @NonNull EditText personalInfoEmergencyCellphoneEditText2,
      @NonNull EditText personalInfoEmergencyCellphoneEditText3,
      @NonNull TextView personalInfoEmergencyCellphoneLabel,
      @NonNull TextView personalInfoEmergencyCellphoneLabel2,
      @NonNull TextView personalInfoEmergencyCellphoneLabel3,
      @NonNull EditText personalInfoEmergencyContactNameEditText,
      @NonNull EditText personalInfoEmergencyContactNameEditText2,
      @NonNull EditText personalInfoEmergencyContactNameEditText3,
      @NonNull TextView personalInfoEmergencyContactNameLabel,
      @NonNull TextView personalInfoEmergencyContactNameLabel2,
      @NonNull TextView personalInfoEmergencyContactNameLabel3,
      @NonNull Button personalInfoEmergencyContinueButton,
      @NonNull EditText personalInfoEmergencyRelationshipEditText2,
      @NonNull EditText personalInfoEmergencyRelationshipEditText3,
      @NonNull EditText personalInfoEmergencyRelationshipLEditText,
      @NonNull TextView personalInfoEmergencyRelationshipLabel,
      @NonNull TextView personalInfoEmergencyRelationshipLabel2,
      @NonNull TextView personalInfoEmergencyRelationshipLabel3) {
    this.rootView = rootView;
    this.personalInfoEmergencyCellphoneEditText = personalInfoEmergencyCellphoneEditText;
    this.personalInfoEmergencyCellphoneEditText2 = personalInfoEmergencyCellphoneEditText2;
    this.personalInfoEmergencyCellphoneEditText3 = personalInfoEmergencyCellphoneEditText3;
    this.personalInfoEmergencyCellphoneLabel = personalInfoEmergencyCellphoneLabel;
    this.personalInfoEmergencyCellphoneLabel2 = personalInfoEmergencyCellphoneLabel2;
    this.personalInfoEmergencyCellphoneLabel3 = personalInfoEmergencyCellphoneLabel3;
    this.personalInfoEmergencyContactNameEditText = personalInfoEmergencyContactNameEditText;
    this.personalInfoEmergencyContactNameEditText2 = personalInfoEmergencyContactNameEditText2;
    this.personalInfoEmergencyContactNameEditText3 = personalInfoEmergencyContactNameEditText3;
    this.personalInfoEmergencyContactNameLabel = personalInfoEmergencyContactNameLabel;
    this.personalInfoEmergencyContactNameLabel2 = personalInfoEmergencyContactNameLabel2;
    this.personalInfoEmergencyContactNameLabel3 = personalInfoEmergencyContactNameLabel3;
    this.personalInfoEmergencyContinueButton = personalInfoEmergencyContinueButton;
    this.personalInfoEmergencyRelationshipEditText2 = personalInfoEmergencyRelationshipEditText2;
    this.personalInfoEmergencyRelationshipEditText3 = personalInfoEmergencyRelationshipEditText3;
    this.personalInfoEmergencyRelationshipLEditText = personalInfoEmergencyRelationshipLEditText;
    this.personalInfoEmergencyRelationshipLabel = personalInfoEmergencyRelationshipLabel;
    this.personalInfoEmergencyRelationshipLabel2 = personalInfoEmergencyRelationshipLabel2;
    this.personalInfoEmergencyRelationshipLabel3 = personalInfoEmergencyRelationshipLabel3;
  }

  /**
   * Returns the root stored at construction, unchanged, to satisfy ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root gets no layout params from a container and
   * stays detached.
   */
  @NonNull
  public static FragmentSignUpEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * view.
   */
  @NonNull
  public static FragmentSignUpEmergencyContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always
    // inflates with attach false, because attaching there would make inflate return parent instead
    // of the layout root that bind must cast to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_sign_up_emergency_contacts, parent, false);
    if (attachToParent) {
      // Adds the fully inflated root as the last child of parent, and only when asked; this
      // happens before bind checks the children.
      parent.addView(root);
    }
    // If a required view is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere, but rootView must be a NestedScrollView or the
   * final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentSignUpEmergencyContactsBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Labeled block: each lookup first stores its ID in id, so a break leaves id naming the view
    // that failed and jumps straight to the error path after the block.
    missingId: {
      // Lookups run in this fixed order and only the first missing view is reported: if both
      // personalInfoEmergencyCellphoneEditText2 and personalInfoEmergencyContactNameLabel are
      // absent, the exception names the cellphone edit text 2 because it is checked earlier.
      id = R.id.personalInfoEmergencyCellphoneEditText;
      // findChildViewById searches the children of rootView, not rootView itself; a view of the
      // wrong type under this ID fails the assignment with a ClassCastException instead of being
      // reported as missing.
      EditText personalInfoEmergencyCellphoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyCellphoneEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyCellphoneEditText2;
      EditText personalInfoEmergencyCellphoneEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyCellphoneEditText2 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyCellphoneEditText3;
      EditText personalInfoEmergencyCellphoneEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyCellphoneEditText3 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyCellphoneLabel;
      TextView personalInfoEmergencyCellphoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyCellphoneLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyCellphoneLabel2;
      TextView personalInfoEmergencyCellphoneLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyCellphoneLabel2 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyCellphoneLabel3;
      TextView personalInfoEmergencyCellphoneLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyCellphoneLabel3 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyContactNameEditText;
      EditText personalInfoEmergencyContactNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyContactNameEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyContactNameEditText2;
      EditText personalInfoEmergencyContactNameEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyContactNameEditText2 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyContactNameEditText3;
      EditText personalInfoEmergencyContactNameEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyContactNameEditText3 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyContactNameLabel;
      TextView personalInfoEmergencyContactNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyContactNameLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyContactNameLabel2;
      TextView personalInfoEmergencyContactNameLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyContactNameLabel2 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyContactNameLabel3;
      TextView personalInfoEmergencyContactNameLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyContactNameLabel3 == null) {
        break missingId;
      }

      // The button is the thirteenth lookup, so a missing button is reported only when the twelve
      // views checked before it all exist.
      id = R.id.personalInfoEmergencyContinueButton;
      Button personalInfoEmergencyContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyContinueButton == null) {
        break missingId;
      }

      // Unlike the others, this view is looked up under a snake_case resource ID, so the layout
      // must keep that exact ID name for the lookup to succeed.
      id = R.id.personal_info_emergency_relationship_edit_text_2;
      EditText personalInfoEmergencyRelationshipEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyRelationshipEditText2 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyRelationshipEditText3;
      EditText personalInfoEmergencyRelationshipEditText3 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyRelationshipEditText3 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyRelationshipLEditText;
      EditText personalInfoEmergencyRelationshipLEditText = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyRelationshipLEditText == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyRelationshipLabel;
      TextView personalInfoEmergencyRelationshipLabel = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyRelationshipLabel == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyRelationshipLabel2;
      TextView personalInfoEmergencyRelationshipLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyRelationshipLabel2 == null) {
        break missingId;
      }

      id = R.id.personalInfoEmergencyRelationshipLabel3;
      TextView personalInfoEmergencyRelationshipLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (personalInfoEmergencyRelationshipLabel3 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the cast assumes the layout root
      // is a NestedScrollView.
      return new FragmentSignUpEmergencyContactsBinding((NestedScrollView) rootView,
          personalInfoEmergencyCellphoneEditText, personalInfoEmergencyCellphoneEditText2,
          personalInfoEmergencyCellphoneEditText3, personalInfoEmergencyCellphoneLabel,
          personalInfoEmergencyCellphoneLabel2, personalInfoEmergencyCellphoneLabel3,
          personalInfoEmergencyContactNameEditText, personalInfoEmergencyContactNameEditText2,
          personalInfoEmergencyContactNameEditText3, personalInfoEmergencyContactNameLabel,
          personalInfoEmergencyContactNameLabel2, personalInfoEmergencyContactNameLabel3,
          personalInfoEmergencyContinueButton, personalInfoEmergencyRelationshipEditText2,
          personalInfoEmergencyRelationshipEditText3, personalInfoEmergencyRelationshipLEditText,
          personalInfoEmergencyRelationshipLabel, personalInfoEmergencyRelationshipLabel2,
          personalInfoEmergencyRelationshipLabel3);
    }
    // id still holds the ID whose lookup failed; getResourceName turns it into the
    // package:type/entry form, such as "<package>:id/personalInfoEmergencyContinueButton", so the
    // message names the view instead of giving a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
