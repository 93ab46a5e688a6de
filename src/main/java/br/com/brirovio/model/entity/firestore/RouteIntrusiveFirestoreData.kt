package br.com.brirovio.model.entity.firestore

/**
 * A route offer document in Firestore (notifications/{env}/routes), found by hash while its status
 * is "pending". Defaults give the no-arg constructor Firestore needs.
 */
data class RouteIntrusiveFirestoreData(
    var hash: String? = null,
    var status: String? = null
)
