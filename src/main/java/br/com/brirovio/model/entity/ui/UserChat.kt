/*
 * Holds chat contact details; Gson maps clientName to the client_name JSON key.
 */
package br.com.brirovio.model.entity.ui

import com.google.gson.annotations.SerializedName

class UserChat (@SerializedName("client_name") var clientName : String, var phone :String, var email : String)
