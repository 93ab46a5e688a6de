/*
 * Binds the vehicle-choice layout, whose root must be a NestedScrollView, to three MaterialButton
 * fields. Both inflate overloads end in bind. bind resolves every button before it builds the
 * object, so an instance never holds a null field, and a missing button throws instead.
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.brirovio.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentSignUpInitialVehicleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton signUpVehicleCar;

  @NonNull
  public final MaterialButton signUpVehicleMotorcycle;

  @NonNull
  public final MaterialButton signUpVehicleVan;

  private FragmentSignUpInitialVehicleBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton signUpVehicleCar, @NonNull MaterialButton signUpVehicleMotorcycle,
      @NonNull MaterialButton signUpVehicleVan) {
    this.rootView = rootView;
    this.signUpVehicleCar = signUpVehicleCar;
    this.signUpVehicleMotorcycle = signUpVehicleMotorcycle;
    this.signUpVehicleVan = signUpVehicleVan;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpInitialVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpInitialVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Attaching is done by hand afterwards, so
    // root is the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.fragment_sign_up_initial_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpInitialVehicleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id holding the first missing button.
    // For example, without the motorcycle button the break comes at that lookup, and the van is
    // never searched for.
    missingId: {
      id = R.id.signUpVehicleCar;
      MaterialButton signUpVehicleCar = ViewBindings.findChildViewById(rootView, id);
      if (signUpVehicleCar == null) {
        break missingId;
      }

      id = R.id.signUpVehicleMotorcycle;
      MaterialButton signUpVehicleMotorcycle = ViewBindings.findChildViewById(rootView, id);
      if (signUpVehicleMotorcycle == null) {
        break missingId;
      }

      id = R.id.signUpVehicleVan;
      MaterialButton signUpVehicleVan = ViewBindings.findChildViewById(rootView, id);
      if (signUpVehicleVan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a NestedScrollView.
      return new FragmentSignUpInitialVehicleBinding((NestedScrollView) rootView, signUpVehicleCar,
          signUpVehicleMotorcycle, signUpVehicleVan);
    }
    // Turns the numeric id of the first missing view into its full resource name, with package,
    // type and entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
