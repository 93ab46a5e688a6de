/*
 * Builds the navigation action to the license screen, which carries an optional DriverLicenseOCR.
 * The argument is packed into a new Bundle under the key "driverLicenseOCR" each time arguments is
 * read.
 */
package br.com.brirovio.view.ui.fragment.signup.status

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.brirovio.R
import br.com.brirovio.util.ocr.DriverLicenseOCR
import java.io.Serializable

class SignUpCnhCameraFragmentDirections private constructor() {
  private data class NavigateToSignUpCnhFragment(
    val driverLicenseOCR: DriverLicenseOCR? = null
  ) : NavDirections {
    override val actionId: Int get() = R.id.navigateToSignUpCnhFragment

    @Suppress("CHECKRESULT")
    override val arguments: Bundle get() {
      val result = Bundle()
      // The type is checked by reflection: Parcelable is tried first and Serializable second, and
      // if it is neither the bundle stays empty. A null value is still stored under the key.
      if (Parcelable::class.java.isAssignableFrom(DriverLicenseOCR::class.java)) {
        result.putParcelable("driverLicenseOCR", this.driverLicenseOCR as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DriverLicenseOCR::class.java)) {
        result.putSerializable("driverLicenseOCR", this.driverLicenseOCR as Serializable?)
      }
      return result
    }
  }

  companion object {
    /**
     * Each call yields a new data-class instance, so two actions with equal OCR values compare as
     * equal.
     */
    fun navigateToSignUpCnhFragment(driverLicenseOCR: DriverLicenseOCR? = null): NavDirections =
        NavigateToSignUpCnhFragment(driverLicenseOCR)
  }
}
