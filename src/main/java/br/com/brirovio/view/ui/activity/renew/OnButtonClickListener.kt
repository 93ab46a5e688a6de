/*
 * Callback through which NPSDialog hands back the chosen reason and description.
 */
package br.com.brirovio.view.ui.activity.renew

interface OnButtonClickListener {
    fun onClick(reason: String, description: String)
}
