/*
 * Shows a stored signature; the entity may be null, so implementations must accept that.
 */
package br.com.brirovio.view.contract

import br.com.brirovio.model.entity.db.FileOccurrenceEntity

interface ShowSignatureView {
    fun showSignature(entity: FileOccurrenceEntity?)
}
