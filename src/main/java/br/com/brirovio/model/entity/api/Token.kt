/*
 * Mutable holder for a single token string, which is null until assigned.
 */
package br.com.brirovio.model.entity.api

class Token {
    var token: String? = null
}
