package br.com.brirovio.model.entity.firestore

/**
 * An offer of extra stops for the route in progress, read with toObject; defaults give the no-arg
 * constructor Firestore needs.
 */
data class StopIntrusiveFirestoreData(
    var value: String? = null,
    var mapImage: String? = null,
    var quantityStops: Int? = null,
    var distance: String? = null,
    var estimatedTime: String? = null
)
