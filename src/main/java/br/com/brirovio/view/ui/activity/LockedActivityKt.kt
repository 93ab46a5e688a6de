/*
 * Declares a top-level request-code constant, visible to Java through LockedActivityKt.
 */
@file:JvmName("LockedActivityKt")

package br.com.brirovio.view.ui.activity

const val LOCKED_ACTIVITY_REQUEST_CODE = 1070
