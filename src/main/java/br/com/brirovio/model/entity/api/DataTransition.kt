/*
 * Turns optional customer name, document, signature, coordinates and issue date into a list of
 * key/value entries. The Builder's chained setters store each value, and builder() adds one
 * DataTransitionPut per non-null value in a fixed order, skipping absent ones.
 */
package br.com.brirovio.model.entity.api

import com.google.android.gms.maps.model.LatLng

data class DataTransition(
    var data: ArrayList<DataTransitionPut>
){
    data class Builder(
            private var customerName: String? = null,
            private var customerDoc: String? = null,
            private var signature: String? = null,
            private var latlong: LatLng? = null,
            private var issueDate: String? = null,
    ) {
        fun customerName(customerName: String?) = apply { this.customerName = customerName }
        fun customerDoc(customerDoc: String?) = apply { this.customerDoc = customerDoc }
        fun signature(signature: String?) = apply { this.signature = signature }
        fun latlong(latlong: LatLng) = apply { this.latlong = latlong }
        fun issueDate(issueDate: String) = apply { this.issueDate = issueDate }

        fun builder(): DataTransition {

            // A builder with nothing set returns an empty list rather than null.
            val data = arrayListOf<DataTransitionPut>()
            customerName?.let {
                data.add(DataTransitionPut("customerName", it))
            }
            customerDoc?.let {
                data.add(DataTransitionPut("customerDoc", it))
            }
            signature?.let {
                data.add(DataTransitionPut("signature", it))
            }
            latlong?.let {
                // The coordinates are flattened to one string, so LatLng(-22.9, -43.2) becomes
                // "-22.9,-43.2".
                data.add(DataTransitionPut("latlong", "${it.latitude},${it.longitude}"))
            }
            this.issueDate?.let {
                data.add(DataTransitionPut("issueDate", it))
            }
            return DataTransition(data)
        }
    }
}
