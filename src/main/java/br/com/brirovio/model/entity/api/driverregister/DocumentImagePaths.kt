/*
 * Collects six mutable, nullable image path strings, each of which stays null until it is
 * assigned.
 */
package br.com.brirovio.model.entity.api.driverregister

data class DocumentImagePaths(
    var rgBackPath: String? = null,
    var rgFrontPath: String? = null,
    var facePhotoPath: String? = null,
    var residencePath: String? = null,
    var cnhPath: String? = null,
    var crlvPath: String? = null
)
