/*
 * Lists the two destination types and gives a lookup from a string that cannot throw.
 */
package br.com.brirovio.model.entity.api.renew.enum_

enum class DestinationTypeEnum(val type: String) {
    HUB("HUB"),
    NORMAL("NORMAL");

    companion object {
        fun fromValue(str: String?): DestinationTypeEnum? {
            return try {
                // A null or unmatched name makes valueOf throw, so the lookup returns null;
                // matching is case-sensitive.
                valueOf(str ?: "")
            } catch (exception: Exception) {
                null
            }
        }
    }
}
