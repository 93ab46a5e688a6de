/*
 * Builds the navigation action to the closure details screen, packing the closure and a title into
 * a Bundle under the keys closure and title.
 */
package br.com.brirovio.view.ui.fragment.closure.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import br.com.brirovio.R
import br.com.brirovio.model.entity.api.Closure
import java.io.Serializable

/**
 * Never instantiated; the companion factory is the only entry point.
 */
class ClosureListFragmentDirections private constructor() {
  private data class GotoClosureDetails(
    val closure: Closure,
    val title: String
  ) : NavDirections {
    override val actionId: Int get() = R.id.gotoClosureDetails

    override val arguments: Bundle get() {
      val result = Bundle()
      // Checked on each access to arguments: the closure goes in as Parcelable if possible,
      // otherwise as Serializable, and any other type throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Closure::class.java)) {
        result.putParcelable("closure", closure as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Closure::class.java)) {
        result.putSerializable("closure", closure as Serializable)
      } else {
        throw UnsupportedOperationException(Closure::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("title", title)
      return result
    }
  }

  companion object {
    fun gotoClosureDetails(closure: Closure, 
        title: String): NavDirections = GotoClosureDetails(closure, title)
  }
}
