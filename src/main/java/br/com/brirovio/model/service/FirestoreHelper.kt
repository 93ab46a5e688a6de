/*
 * Picks the environment name from the isTest preference, where null or false means production.
 */
package br.com.brirovio.model.service

import br.com.brirovio.util.sharedpref.BrirovioSharedPref

object FirestoreHelper {
    val environment get() = if (BrirovioSharedPref.isTest.get() == true) "development" else "production"
}
