/*
 * Holds the span object and flags that spanWith passes to setSpan.
 */
package br.com.brirovio.view.ui

class SpannableBuilder {
    /**
     * Must be set in the builder block; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var what: Any
    var flags: Int = 0
}
