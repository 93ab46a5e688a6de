/*
 * Holds typed references to the views of the fragment_sign_up_status_manager layout: a
 * NestedScrollView root, a header and sub-header, an OK Button and six cards, each wrapped in its
 * own LayoutDriverRegisterStatusManagerCardBinding. Both inflate overloads end in bind, the only
 * caller of the private constructor, so an instance exists only when all nine children were found.
 * bind looks each child up by id in a fixed order and stops at the first absent one, throwing with
 * that id's resource name. After construction the object only hands out the stored final
 * references.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

@SuppressWarnings("unused")
public final class FragmentSignUpStatusManagerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LayoutDriverRegisterStatusManagerCardBinding statusManagerAddressCard;

  @NonNull
  public final LayoutDriverRegisterStatusManagerCardBinding statusManagerBankAccountDataCard;

  @NonNull
  public final LayoutDriverRegisterStatusManagerCardBinding statusManagerCnhCard;

  @NonNull
  public final LayoutDriverRegisterStatusManagerCardBinding statusManagerCompanyCard;

  @NonNull
  public final TextView statusManagerHeader;

  @NonNull
  public final Button statusManagerOkButton;

  @NonNull
  public final LayoutDriverRegisterStatusManagerCardBinding statusManagerPersonalInfoCard;

  @NonNull
  public final TextView statusManagerSubHeader;

  @NonNull
  public final LayoutDriverRegisterStatusManagerCardBinding statusManagerVehicleDocumentCard;

  /**
   * Private, so bind is the only way to build one; it stores views that bind has already resolved
   * and does not check them again.
   */
  private FragmentSignUpStatusManagerBinding(@NonNull NestedScrollView rootView,
      @NonNull LayoutDriverRegisterStatusManagerCardBinding statusManagerAddressCard,
      @NonNull LayoutDriverRegisterStatusManagerCardBinding statusManagerBankAccountDataCard,
      @NonNull LayoutDriverRegisterStatusManagerCardBinding statusManagerCnhCard,
      @NonNull LayoutDriverRegisterStatusManagerCardBinding statusManagerCompanyCard,
      @NonNull TextView statusManagerHeader, @NonNull Button statusManagerOkButton,
      @NonNull LayoutDriverRegisterStatusManagerCardBinding statusManagerPersonalInfoCard,
      @NonNull TextView statusManagerSubHeader,
      @NonNull LayoutDriverRegisterStatusManagerCardBinding statusManagerVehicleDocumentCard) {
    this.rootView = rootView;
    this.statusManagerAddressCard = statusManagerAddressCard;
    this.statusManagerBankAccountDataCard = statusManagerBankAccountDataCard;
    this.statusManagerCnhCard = statusManagerCnhCard;
    this.statusManagerCompanyCard = statusManagerCompanyCard;
    this.statusManagerHeader = statusManagerHeader;
    this.statusManagerOkButton = statusManagerOkButton;
    this.statusManagerPersonalInfoCard = statusManagerPersonalInfoCard;
    this.statusManagerSubHeader = statusManagerSubHeader;
    this.statusManagerVehicleDocumentCard = statusManagerVehicleDocumentCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpStatusManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpStatusManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the parent only supplies layout
    // params and the attach happens through addView; parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_sign_up_status_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpStatusManagerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.status_manager_address_card;
      View statusManagerAddressCard = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerAddressCard == null) {
        break missingId;
      }
      // Each card's nested binding is built as soon as its view is found, before later ids are
      // checked; for example, if status_manager_cnh_card is absent, the address and bank cards are
      // already bound, id holds the cnh card id, and the block breaks there.
      LayoutDriverRegisterStatusManagerCardBinding binding_statusManagerAddressCard = LayoutDriverRegisterStatusManagerCardBinding.bind(statusManagerAddressCard);

      id = R.id.status_manager_bank_account_data_card;
      View statusManagerBankAccountDataCard = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerBankAccountDataCard == null) {
        break missingId;
      }
      LayoutDriverRegisterStatusManagerCardBinding binding_statusManagerBankAccountDataCard = LayoutDriverRegisterStatusManagerCardBinding.bind(statusManagerBankAccountDataCard);

      id = R.id.status_manager_cnh_card;
      View statusManagerCnhCard = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerCnhCard == null) {
        break missingId;
      }
      LayoutDriverRegisterStatusManagerCardBinding binding_statusManagerCnhCard = LayoutDriverRegisterStatusManagerCardBinding.bind(statusManagerCnhCard);

      id = R.id.status_manager_company_card;
      View statusManagerCompanyCard = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerCompanyCard == null) {
        break missingId;
      }
      LayoutDriverRegisterStatusManagerCardBinding binding_statusManagerCompanyCard = LayoutDriverRegisterStatusManagerCardBinding.bind(statusManagerCompanyCard);

      id = R.id.status_manager_header;
      TextView statusManagerHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerHeader == null) {
        break missingId;
      }

      // This id is in camel case, unlike its neighbours, so renaming the button in the layout
      // means matching R.id.statusManagerOkButton here.
      id = R.id.statusManagerOkButton;
      Button statusManagerOkButton = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerOkButton == null) {
        break missingId;
      }

      id = R.id.status_manager_personal_info_card;
      View statusManagerPersonalInfoCard = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerPersonalInfoCard == null) {
        break missingId;
      }
      LayoutDriverRegisterStatusManagerCardBinding binding_statusManagerPersonalInfoCard = LayoutDriverRegisterStatusManagerCardBinding.bind(statusManagerPersonalInfoCard);

      id = R.id.status_manager_sub_header;
      TextView statusManagerSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerSubHeader == null) {
        break missingId;
      }

      id = R.id.status_manager_vehicle_document_card;
      View statusManagerVehicleDocumentCard = ViewBindings.findChildViewById(rootView, id);
      if (statusManagerVehicleDocumentCard == null) {
        break missingId;
      }
      LayoutDriverRegisterStatusManagerCardBinding binding_statusManagerVehicleDocumentCard = LayoutDriverRegisterStatusManagerCardBinding.bind(statusManagerVehicleDocumentCard);

      return new FragmentSignUpStatusManagerBinding((NestedScrollView) rootView,
          binding_statusManagerAddressCard, binding_statusManagerBankAccountDataCard,
          binding_statusManagerCnhCard, binding_statusManagerCompanyCard, statusManagerHeader,
          statusManagerOkButton, binding_statusManagerPersonalInfoCard, statusManagerSubHeader,
          binding_statusManagerVehicleDocumentCard);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
