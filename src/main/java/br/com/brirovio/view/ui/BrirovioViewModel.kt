package br.com.brirovio.view.ui

import androidx.lifecycle.ViewModel
import br.com.brirovio.model.service.BrirovioRestService

open class BrirovioViewModel : ViewModel(){
    /**
     * Every view model shares the same BrirovioRestService object.
     */
    val service = BrirovioRestService
}
