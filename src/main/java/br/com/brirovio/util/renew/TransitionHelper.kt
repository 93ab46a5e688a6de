/*
 * Stateless companion helpers that pick a Transition from a list by name, title or job type,
 * ignoring case, list transition titles, and map failure labels and job-type strings onto the
 * names the lookups expect.
 */
package br.com.brirovio.util.renew

import br.com.brirovio.model.entity.api.renew.Transition

class TransitionHelper {

    companion object {
        /**
         * The job type is first normalised, so "TransferReturn" becomes "returned" and matches a
         * transition named "Returned"; the first match wins and null means none matched.
         */
        fun getTransitionByJobType(jobType: String, transitions: List<Transition>): Transition? {
            val correctTransitionJobType = getCorrectTransitionJobType(jobType)

            return transitions.find { it.name.equals(correctTransitionJobType, true) }
        }

        fun getTransitionByName(name: String, transitions: List<Transition>): Transition? {
            return transitions.find { it.name.equals(name, true) }
        }

        fun getTransitionByTitle(title: String, transitions: List<Transition>): Transition? {
            return transitions.find { it.title.equals(title, true) }
        }

        /**
         * One title per transition, in list order, with duplicates kept.
         */
        fun getLabelsFromTransitions(transitions: List<Transition>): List<String> {
            val labels = mutableListOf<String>()

            transitions.forEach {
                labels.add(it.title)
            }

            return labels
        }

        //Failed transitions names
        fun getTransitionNameFromLabel(label: String): String? {
            // The label must match exactly, including case and accents; any other label yields
            // null.
            return when (label) {
                "Cliente não encontrado" -> "CustomerNotFound"
                "Cliente recusou" -> "CustomerRefused"
                "Produto danificado" -> "Damaged"
                "Produto perdido" -> "Loss"
                "Cliente mudou" -> "CustomerMoved"
                "Endereço não encontrado" -> "AddressNotFound"
                "Coleta não realizada" -> "pickupFailed"
                "Retornou" -> "Returned"
                else -> null
            }
        }

        /**
         * Only the three transfer types are rewritten, so "ReversePickup" and "Return" come back
         * unchanged, with their original case, unlike in getCorrectTransitionJobType.
         */
        fun translateJobType(jobType: String): String {
            val jobTypeLower = jobType.lowercase()
            return when(jobTypeLower) {
                "transferpickup" -> "pickup"
                "transferreturn" -> "return"
                "transferdelivery" -> "delivery"
                else -> jobType
            }
        }

        /**
         * Matching is done on the lowercased value, but unmatched input is returned in its
         * original case; that is harmless because the caller compares names ignoring case.
         */
        private fun getCorrectTransitionJobType(jobType: String): String {
            val jobTypeLower = jobType.lowercase()
            return when(jobTypeLower) {
                "reversepickup" ->      "pickup"
                "transferpickup" -> "pickup"
                "return" ->             "returned"
                "transferreturn" ->     "returned"
                "transferdelivery" ->   "delivery"
                else -> jobType
            }
        }
    }
}
