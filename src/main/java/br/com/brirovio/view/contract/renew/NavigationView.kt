/*
 * A marker interface with no members; any class can implement it.
 */
package br.com.brirovio.view.contract.renew

interface NavigationView
