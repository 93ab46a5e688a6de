/*
 * Declares an empty class with no members, state or behavior.
 */
package br.com.brirovio.util

class IntentIntegrator
