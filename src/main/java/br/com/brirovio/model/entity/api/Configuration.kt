/*
 * Holds remote app settings: an update link and message, the permitted versions checked by
 * isAllowed, and a switch per screen section. Every section defaults to enabled when no value is
 * supplied.
 */
package br.com.brirovio.model.entity.api

data class Configuration(
    val updateUrl: String = "",
    val updateMessage: String = "",
    val allowedVersions: List<String> = listOf(),
    val sections: Sections = Sections()
) {
    /**
     * Returns true if the current app version (without build suffix) is in allowedVersions.
     */
    fun isAllowed(): Boolean {
        // Splitting on "-" keeps only the text before any suffix; "1.15.63" has none, so the whole
        // string is compared.
        val currentVersion = "1.15.63".split("-").firstOrNull()
        // The match is exact on strings, so an empty allowedVersions list makes every check false.
        return allowedVersions.contains(currentVersion)
    }

    data class Sections(
        val route: SectionConfig = SectionConfig(),
        val messages: SectionConfig = SectionConfig(),
        val driverInfo: SectionConfig = SectionConfig(),
        val badge: SectionConfig = SectionConfig(),
        val help: SectionConfig = SectionConfig(),
        val closure: SectionConfig = SectionConfig(),
        val dashboard: SectionConfig = SectionConfig(),
        val history: SectionConfig = SectionConfig(),
        val config: SectionConfig = SectionConfig(),
        val conference: SectionConfig = SectionConfig()
    )

    data class SectionConfig(
        val enabled: Boolean = true
    )
}
