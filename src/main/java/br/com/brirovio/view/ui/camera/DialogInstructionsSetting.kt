/*
 * Parcelable content for the camera instructions dialog; the title and reminder text default to
 * string resources, resolved through getString whenever a caller omits them.
 */
package br.com.brirovio.view.ui.camera

import android.os.Parcelable
import androidx.annotation.DrawableRes
import br.com.brirovio.R
import br.com.brirovio.util.getString
import kotlinx.parcelize.Parcelize

/**
 * The three instructions and the document image stay null unless given.
 */
@Parcelize
data class DialogInstructionsSetting(
  val title: String = getString(R.string.camera_instructions_title),
  val firstInstruction: String? = null,
  val secondInstruction: String? = null,
  val thirdInstruction: String? = null,
  @DrawableRes val documentRes: Int? = null,
  val rememberMessage: String = getString(R.string.camera_instructions_remember_msg),
  val showCheckBox: Boolean = false
) : Parcelable
