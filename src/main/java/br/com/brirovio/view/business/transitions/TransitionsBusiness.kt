/*
 * Walks a transition's properties one at a time. It asks the view for each value the user enters
 * and fills in the automatic ones itself, then hands all collected values to the listener. execute
 * copies the transition and sorts its properties. Text-like properties (string, options, int,
 * float) are grouped on one array screen that stands at index 0, and the rest follow.
 * currentProperties indexes the working list and values holds answers by property name. View
 * results return through transitionResult or transitionArrayResult, which move on with processNext
 * until onFinish. goBackTransition steps the index backwards and re-shows screens with earlier
 * answers prefilled.
 */
package br.com.brirovio.view.business.transitions

import br.com.brirovio.R
import br.com.brirovio.model.entity.api.renew.Transition
import br.com.brirovio.model.entity.api.renew.TransitionPropertie
import br.com.brirovio.util.DateUtil
import br.com.brirovio.util.GeolocationUtil
import br.com.brirovio.util.getString
import java.util.Calendar

/**
 * The view must report each answer with the sequence it was shown with, because that sequence
 * becomes currentProperties before the flow moves on.
 */
class TransitionsBusiness(
        private val orderId: Long,
        private var geolocationUtil: GeolocationUtil,
        private val view: TransitionsBusinessContract.View,
        private val listener: TransitionBusinessListener) {

    interface TransitionBusinessListener {
        /**
         * Called when processNext runs past the last property, or straight away for a transition
         * with no properties. result is built from a HashMap, so its order does not follow the
         * property order.
         */
        fun onFinish(transition: Transition, result: ArrayList<TransitionValue>)
    }

    /**
     * One collected answer. allowedType is the property's type, or empty when the property has
     * none.
     */
    data class TransitionValue(val name: String, val allowedType: String, var value: String)

    /**
     * Working copy made by execute. Its property list is sorted and rearranged, so every sequence
     * exchanged with the view indexes this list, not the caller's.
     */
    private var transition: Transition? = null
    /**
     * Index into transition.properties of the step being shown. When firstProperties is not empty,
     * 0 means the array screen.
     */
    private var currentProperties = 0
    /**
     * Answers keyed by property name, so two properties with the same name share one entry. Kept
     * across back navigation so screens can be prefilled.
     */
    private var values: HashMap<String, TransitionValue> = hashMapOf()
    /**
     * Text-like properties shown together on the array screen; empty when the transition has none.
     */
    private var firstProperties = arrayListOf<TransitionPropertie>()

    /**
     * Last value sent to view.showProgress. It rises by one for each counted step shown and falls
     * by one for each step the user goes back to.
     */
    private var currentProgressPropertie = 0
    /**
     * Counted on the rearranged list, so the entry placed at index 0 for the array screen is
     * included.
     */
    private var totalProgressProperties = 0

    fun execute(transition: Transition) {
        doStartProcessTransitions(transition)
    }

    // Properties filled in automatically are not counted in the progress
    private fun calculeTotalProperties(): Int {
        var total = 0;
        // A null transition or null properties gives 0.
        transition?.properties?.forEach {
            when(it.name) {
                "latlong",
                "api",
                "issueDate",
                "identification" -> { }
                else -> total++
            }
        }
        return total
    }

    private fun doStartProcessTransitions(originalTransition: Transition) {
        // Works on a copy, so the property lists assigned below replace the copy's field and not
        // the caller's.
        transition = originalTransition.copy()

        val firstProperties = arrayListOf<TransitionPropertie>()
        val properties = arrayListOf<TransitionPropertie>()

        // Sorting before splitting keeps both groups in order-field order.
        transition?.properties = transition?.properties.orEmpty().sortedBy {
            it.order
        }

        // Text-like properties are asked together in a single screen
        transition?.properties?.forEach {
            when(it.allowedType) {
                "string",
                "options",
                "int",
                "float" -> firstProperties.add(it)
                else -> properties.add(it)
            }
        }

        this.firstProperties = firstProperties

        transition?.let { transition ->
            currentProperties = 0

            // With no text-like properties, the sorted list is used as it is and its first
            // property is processed directly.
            if(firstProperties.size == 0) {
                this.transition?.properties = properties
                totalProgressProperties = calculeTotalProperties()
                // A transition with no properties finishes straight away.
                val first = transition.properties.firstOrNull()
                if (first == null) listener.onFinish(transition, ArrayList(values.values)) else processTransition(first)
            } else {
                // The first sorted property goes back in at index 0 as the slot for the array
                // screen, so processNext from index 0 continues at index 1. Example: sorted
                // [name(string), latlong, photo] splits into [name] and [latlong, photo], giving
                // [name, latlong, photo] with a total of 2.
                properties.add(0, transition.properties.first())
                this.transition?.properties = properties
                totalProgressProperties = calculeTotalProperties()
                // The array screen is shown without a showProgress call.
                processArrayTransition(firstProperties)
            }
        }
    }

    /**
     * Routes one property. Hidden, latlong and issueDate are stored without a screen, and api and
     * identification are skipped. Every other property raises the progress by one and is shown by
     * allowedType. Any exception, such as one from getLocation, ends in an error message without
     * advancing.
     */
    private fun processTransition(property: TransitionPropertie) {
        try {
            when {
                property.allowedType == "hidden" -> processTransitionHidden(property)
                property.name == "latlong" -> processTransitionLatLong(property)
                property.name == "api" -> processNext()
                property.name == "issueDate" -> processTransitionDateTime(property)
                property.name == "identification" -> processNext()
                else -> {
                    showPropertieProgress(currentProgressPropertie + 1, totalProgressProperties)
                    when(property.allowedType) {
                        "options" -> processOptionsTransition(property)
                        "string" -> processStringTransition(property)
                        "int" -> processStringTransition(property)
                        "float" -> processStringTransition(property)
                        "photo" -> processPhotoTransition(property)
                        "signature" -> processSignatureTransition()
                        else -> view.showErrorTransition("Tipo inválido")
                    }
                }
            }
        } catch (e: Exception) {
            view.showErrorTransition("Não foi possível processar a transição.")
        }
    }

    /**
     * Re-shows the property at index and returns true. For automatic properties it returns false,
     * so goBackTransition keeps walking back past them.
     */
    private fun processBackTransition(index: Int, propertie: TransitionPropertie): Boolean {
        currentProperties = index;

        // When text-like properties exist, index 0 is the array screen slot, so the whole group is
        // shown again.
        if(index == 0 && firstProperties.size > 0) {
            processArrayTransition(firstProperties)
            return true
        }

        when {
            propertie.name == "latlong" -> {
                return false
            }
            propertie.name == "api" -> {
                return false
            }
            propertie.name == "issueDate" -> {
                return false
            }
            propertie.name == "identification" -> {
                return false
            }
            else -> {
                // At the last counted step, the counter is lowered once like any other step and
                // that step is shown again.
                if(currentProgressPropertie == totalProgressProperties) {
                    showPropertieProgress(currentProgressPropertie, totalProgressProperties)
                }

                showPropertieProgress(currentProgressPropertie - 1, totalProgressProperties)

                when(propertie.allowedType) {
                    "options" -> processOptionsTransition(propertie)
                    "string" -> processStringTransition(propertie)
                    "int" -> processStringTransition(propertie)
                    "float" -> processStringTransition(propertie)
                    "photo" -> processPhotoTransition(propertie)
                    "signature" -> processSignatureTransition()
                }

                return true
            }
        }
    }

    private fun showPropertieProgress(progress: Int, max: Int) {
        currentProgressPropertie = progress
        view.showProgress(progress, max)
    }

    /**
     * Can chain through several automatic properties in a row, since each of them calls back here.
     * Past the last index, it finishes.
     */
    private fun processNext() {
        transition?.let { transition ->
            if (currentProperties + 1 < transition.properties.size) {
                currentProperties++
                processTransition(transition.properties[currentProperties])
            } else {
                listener.onFinish(transition, ArrayList(values.values))
            }
        }
    }


    /**
     * Returns false when no earlier step could be shown, for example at index 0 or when only
     * automatic properties lie before the current one.
     */
    fun goBackTransition(): Boolean {
        var index = currentProperties-1;
        transition?.let { transition ->
            while (index >= 0) {
                if(processBackTransition(index, transition.properties[index])) {
                    break
                }

                index--
            }
        }
        return index >= 0
    }

    private fun processTransitionHidden(property: TransitionPropertie) {
        // A hidden property takes its first option as its value, or an empty string when it has no
        // options.
        values[property.name] = TransitionValue(property.name, property.allowedType.orEmpty(), (property.options?.firstOrNull() ?: ""))
        processNext()
    }

    private fun processTransitionDateTime(property: TransitionPropertie) {
        // Records the current time as formatted by DateUtil.
        values[property.name] = TransitionValue(property.name, property.allowedType.orEmpty(), DateUtil.format(Calendar.getInstance().time, null))
        processNext()
    }

    private fun processTransitionLatLong(property: TransitionPropertie) {
        val location = geolocationUtil.getLocation()
        // Stored as text in the form "latitude, longitude".
        values[property.name] = TransitionValue(property.name, property.allowedType.orEmpty(), "${location.latitude}, ${location.longitude}")
        processNext()
    }

    private fun processStringTransition(property: TransitionPropertie) {
        transition?.let { transition ->
            val textButton = if (currentProperties + 1 == transition.properties.size) {
                getString(R.string.bt_send)
            } else {
                getString(R.string.bt_next)
            }

            property.title.orEmpty().let { title ->
                property.hint.orEmpty().let { hint ->
                    val value = values[property.name]?.value.orEmpty()
                    view.showGetStringTransition(currentProperties, title, hint, textButton, value, property.required)
                }
            }
        }
    }

    private fun processArrayTransition(properties: ArrayList<TransitionPropertie>) {
        transition?.let {
            var textButton = getString(R.string.bt_next)

            // This compares against the group's size, not the whole list, so with
            // currentProperties at 0 the label is send only for a group of one.
            if (currentProperties + 1 == properties.size) {
                textButton = getString(R.string.bt_send)
            }

            // Only properties that already have an answer add an entry, so positions line up with
            // the group only once every property was answered.
            var values = arrayListOf<String>()
            properties.forEach {
                this.values[it.name]?.let { value ->
                    values.add(value.value)
                }
            }

            view.showArrayTransition(currentProperties, properties, textButton, values)
        }
    }

    private fun processOptionsTransition(propertie: TransitionPropertie) {
        transition?.let { transition ->
            val textButton = if (currentProperties + 1 == transition.properties.size) {
                getString(R.string.bt_send)
            } else {
                getString(R.string.bt_next)
            }

            propertie.title.orEmpty().let { title ->
                propertie.hint.orEmpty().let { hint ->
                    val value = values[propertie.name]?.value.orEmpty()
                    (propertie.options ?: arrayListOf()).let { options ->
                        view.showGetOptionsTransition(currentProperties, title, hint, textButton, options, value, propertie.required)
                    }
                }
            }
        }
    }

    private fun processSignatureTransition() {
        transition?.let { transition ->
            view.showGetSignatureTransition(currentProperties)
        }
    }

    private fun processPhotoTransition(property: TransitionPropertie) {
        // identification is the order title text followed by orderId. The description prefers
        // hint, then title, then identification.
        val identification = "${getString(R.string.title_order)}$orderId"
        val description = property.hint ?: property.title ?: identification
        view.showGetPhotoTransition(currentProperties, description, identification)
    }

    private fun processGetStringTransitionResult(id: Int, propertie: TransitionPropertie, value: String) {
        currentProperties = id
        // An empty answer is not stored, so any earlier answer stays. A required property with an
        // empty answer does not advance, and its screen stays as it is.
        if (value.isNotEmpty()) {
            values[propertie.name] = TransitionValue(propertie.name, propertie.allowedType.orEmpty(), value)
        }
        if (!propertie.required || (propertie.required && value.isNotEmpty())) {
            processNext()
        }
    }

    private fun processGetArrayTransitionResult(id: Int, properties: ArrayList<TransitionPropertie>, value: ArrayList<String>) {
        currentProperties = id
        // Values are matched to properties by position, so the list needs one entry per property,
        // in the same order.
        if (value.isNotEmpty()) {
            properties.forEachIndexed { index, t ->
                this.values[t.name] = TransitionValue(t.name, t.allowedType.orEmpty(), value[index])
            }
        }
        // Advances from id; for the array screen that is 0, so the next step is index 1.
        processNext()
    }

    private fun processGetSignatureTransitionResult(id: Int, propertie: TransitionPropertie, value: String) {
        currentProperties = id
        // Signature and photo answers are stored as given, even when empty.
        values[propertie.name] = TransitionValue(propertie.name, propertie.allowedType.orEmpty(), value)
        processNext()
    }

    private fun processGetPhotoTransitionResult(id: Int, propertie: TransitionPropertie, value: String) {
        currentProperties = id
        values[propertie.name] = TransitionValue(propertie.name, propertie.allowedType.orEmpty(), value)
        processNext()
    }

    /**
     * sequence must be an index into the working property list. Types other than those listed are
     * ignored.
     */
    fun transitionResult(sequence: Int, value: String) {
        transition?.let { transition ->
            val propertie = transition.properties[sequence]

            when (propertie.allowedType) {
                "options",
                "string",
                "int",
                "float" -> processGetStringTransitionResult(sequence, propertie, value)
                "signature" -> processGetSignatureTransitionResult(sequence, propertie, value)
                "photo" -> processGetPhotoTransitionResult(sequence, propertie, value)
            }
        }
    }

    /**
     * Does nothing before execute has set a transition.
     */
    fun transitionArrayResult(sequence: Int, properties: ArrayList<TransitionPropertie>, values: ArrayList<String>) {
        transition?.let { transition ->
            processGetArrayTransitionResult(sequence, properties, values)
        }
    }


}
