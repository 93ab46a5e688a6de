/*
 * Marker interface for inputs that a State consumes to produce its successor.
 */
package br.com.brirovio.view.ui.base

interface Action
