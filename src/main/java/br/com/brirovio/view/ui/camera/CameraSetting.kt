/*
 * Parcelable camera configuration; its defaults select image capture on the back camera, with no
 * cropping, the crop option shown and no overlay drawable.
 */
package br.com.brirovio.view.ui.camera

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class CameraSetting(
  val type: CaptureType = CaptureType.Image,
  val facing: CameraFacing = CameraFacing.Back,
  val crop: Boolean = false,
  val displayCropOption: Boolean = true,
  @DrawableRes val overlayRes: Int? = null
) : Parcelable {

  enum class CaptureType {
    Image, Video
  }

  enum class CameraFacing {
    Back, Front
  }

  enum class Flash {
    Torch, On, Off, Auto
  }

  /**
   * False for the default Image type.
   */
  val isVideo: Boolean get() = type == CaptureType.Video
}
