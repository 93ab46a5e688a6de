package br.com.brirovio.view.ui.camera

import java.io.File

/**
 * Document files to validate after capture, with the minimum score they must reach.
 */
sealed class CameraValidation(val skipScoreCheckAfterAttempts: Int, val minimumScore: Float) {
  /**
   * Vehicle documents default to a stricter minimum score (0.5) than Cnh and Rg (0.1).
   */
  class VehicleDoc(val file: File, skipCheckAttempts: Int = 0, minimumScore: Float = 0.5f) : CameraValidation(skipCheckAttempts, minimumScore)
  class Cnh(val file: File, skipCheckAttempts: Int = 0, minimumScore: Float = 0.1f) : CameraValidation(skipCheckAttempts, minimumScore)
  /**
   * Rg carries both document sides, scored against a single minimum.
   */
  class Rg(
    val frontFile: File,
    val backFile: File,
    skipCheckAttempts: Int = 0,
    minimumScore: Float = 0.1f
  ) : CameraValidation(skipCheckAttempts, minimumScore)
}
