/*
 * Holds up to three emergency contacts as flat name, phone and reference fields. Each field is
 * nullable and defaults to null, so any slot may be left out.
 */
package br.com.brirovio.model.entity.api.driverregister

data class EmergencyContacts(
        val emergency_contact: String? = null,
        val emergency_phone: String? = null,
        val emergency_contact_ref: String? = null,
        val emergency_contact2: String? = null,
        val emergency_phone2: String? = null,
        val emergency_contact_ref2: String? = null,
        val emergency_contact3: String? = null,
        val emergency_phone3: String? = null,
        val emergency_contact_ref3: String? = null
)
