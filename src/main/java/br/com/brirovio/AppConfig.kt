/*
 * Holds two constant string labels, reachable without an instance through the companion object.
 */
package br.com.brirovio

class AppConfig {

    companion object {

        const val FLEX_LABEL = "FLEX"
        const val MOTO_LABEL = "MOTO"
    }
}
