/*
 * Screen for picking route filters: a stop-count range on a range slider, and a set of regions
 * chosen in a multi-choice dialog. The "preferences" extra picks the mode. In plain filter mode
 * the values are read from and written to the "brirovio" shared preferences. In preference mode
 * the slider is hidden and the chosen sector ids are posted through FilterPresenter. onCreate asks
 * the presenter for regions, and the views are only set up once loadRegions runs, either from the
 * presenter or from the fallback in loadRegionsError.
 */
package br.com.brirovio.view.ui.activity

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.databinding.ActivityFilterChooseBinding
import br.com.brirovio.model.entity.api.MacroRegion
import br.com.brirovio.model.entity.api.MacroRegionPost
import br.com.brirovio.presenter.FilterPresenter
import br.com.brirovio.view.contract.FilterView
import com.google.android.material.slider.LabelFormatter
import com.google.gson.Gson

/**
 * MAX_STOPS also means no upper limit: a max at this value is shown as "∞" and does not by itself
 * turn the filter on.
 */
const val MAX_STOPS = 100
const val MIN_STOPS = 0

class ChooseFiltersActivity : AppCompatActivity(), FilterView {

    private var presenter: FilterPresenter? = null

    private val binding: ActivityFilterChooseBinding by lazy {
        ActivityFilterChooseBinding.inflate(layoutInflater)
    }

    /* FILTER FIELDS */
    var isPreferenceFilter: Boolean = false
    /**
     * Computed in onClickFilter: true when any region is chosen or the stop range is narrower than
     * MIN_STOPS..MAX_STOPS.
     */
    var isFilterOn: Boolean = false
    var minStops = MIN_STOPS
    var maxStops = MAX_STOPS
    var macroRegionPreferences: MacroRegion? = null
    /**
     * The current selection, edited in place by the dialog and the switch. regionsPref holds the
     * regions loadRegions reports as selected. regionsOld keeps the selection in force when the
     * switch turned on, so turning it off can restore it.
     */
    var regions: ArrayList<String> = arrayListOf()
    var regionsPref: ArrayList<String> = arrayListOf()
    var regionsOld: ArrayList<String> = arrayListOf()
    /**
     * Starting dialog items, replaced by the sector names from loadRegions.
     */
    var regionsItems: Array<String> = arrayOf("Norte", "Sul")

    /* INITIALIZATION */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val extras = intent.extras
        if (extras != null) {
            isPreferenceFilter = extras.getBoolean("preferences")
        }
        configureToolbar()
        initPresenter()
        // In preference mode the selection comes from the presenter in loadRegions. Otherwise
        // stops and regions are restored from shared preferences before the presenter reply calls
        // setupViews.
        when (isPreferenceFilter) {
            true -> {
                binding.layoutSeekbar.visibility = View.GONE
                supportActionBar?.title = "Preferências de Rota"
                binding.btFilter.text = "Salvar"
            }
            false -> {
                getValuesFromPreferences()
            }
        }
    }

    private fun initPresenter() {
        presenter = FilterPresenter(this)
        presenter!!.loadRegion()
    }

    /* SETUP DATA */
    private fun getValuesFromPreferences() {
        minStops = getSharedPreferences("brirovio", MODE_PRIVATE).getInt("minValue", MIN_STOPS)
        maxStops = getSharedPreferences("brirovio", MODE_PRIVATE).getInt("maxValue", MAX_STOPS)
        isFilterOn = getSharedPreferences("brirovio", MODE_PRIVATE).getBoolean("isFilterOn", false)
        val regionsSelectedAsString =
            getSharedPreferences("brirovio", MODE_PRIVATE).getString("regionsSelected", "")
        // Regions are stored as one string joined by ", ", so "Norte, Sul" gives [Norte, Sul].
        // Splitting an empty string yields [""], which the next line turns into an empty list.
        regions = ArrayList(regionsSelectedAsString.toString().split(", "))
        if (regions[0].isEmpty()) regions = arrayListOf()
        getSharedPreferences("brirovio", MODE_PRIVATE).edit()
            .putInt("minValue", minStops)
            .putInt("maxValue", maxStops)
            .putBoolean("isFilterOn", isFilterOn)
            .putString("regionsSelected", regionsSelectedAsString)
            .apply()
    }

    private fun configureToolbar() {
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = "Filtro de Rotas"
    }

    private fun setupViews() {
        binding.rangeSeekbar.valueFrom = MIN_STOPS.toFloat()
        binding.rangeSeekbar.valueTo = MAX_STOPS.toFloat()
        // The first value is the lower thumb and the last is the upper, matching firstOrNull and
        // lastOrNull in the listener.
        binding.rangeSeekbar.values = listOf(minStops.toFloat(), maxStops.toFloat())
        binding.rangeSeekbar.setLabelBehavior(LabelFormatter.LABEL_GONE)
        binding.rangeSeekbar.addOnChangeListener { slider, value, fromUser ->
            val minValue = slider.values.firstOrNull()?.toInt() ?: MIN_STOPS
            val maxValue = slider.values.lastOrNull()?.toInt() ?: MAX_STOPS
            minStops = minValue
            maxStops = maxValue
            binding.textMin.text = minValue.toString()
            binding.textMax.text = maxValue.toString()
            // Example: dragging the upper thumb to 100 shows "∞" instead of "100".
            if (maxValue == MAX_STOPS) { binding.textMax.text = "∞" }
        }
        binding.textMin.text = minStops.toString()
        binding.textMax.text = if (maxStops == MAX_STOPS) "∞" else maxStops.toString()
        onSelectionComplete()
        // ArrayList equality compares elements in order, so [Sul, Norte] does not match [Norte,
        // Sul] and the switch stays off.
        binding.filterSwitch.isChecked = regions == regionsPref
        binding.filterSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                regionsOld.clear()
                regionsOld.addAll(regions)
                regions.clear()
                regions.addAll(regionsPref)
                onSelectionComplete()
            }
            else {
                // onSelectionComplete unchecks the switch when an edited selection no longer
                // matches regionsPref. This guard keeps that edit instead of restoring regionsOld.
                if (regions == regionsPref) {
                    regions.clear()
                    regions.addAll(regionsOld)
                    onSelectionComplete()
                }
            }
        }
    }

    /* CALLBACKS */

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    fun onClickSelectRegions(view: View) {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(this)
        alertDialog.setTitle("Escolha as Regiões :")
        // Each dialog item starts checked when its name is already in regions.
        val regionsChecked = BooleanArray(regionsItems.size) { i -> regions.contains(regionsItems[i]) }
        alertDialog.setMultiChoiceItems(
            regionsItems, regionsChecked
        ) { dialogInterface, i, b ->
            if (b) {
                // Each tick edits regions at once. OK only refreshes the label and switch, and
                // Cancel closes the dialog without reverting the ticks.
                regions.add(regionsItems[i])
            } else if (regions.contains(regionsItems[i])) {
                regions.remove(regionsItems[i])
            }
        }.setPositiveButton(
            "OK"
        ) { dialogInterface, i -> onSelectionComplete() }.setNegativeButton(
            "Cancelar"
        ) { dialogInterface, i -> }
        val dialog = alertDialog.create()
        dialog.show()
    }

    private fun onSelectionComplete() {
        // Changing isChecked here can fire the switch listener; when it becomes true, regions
        // already equals regionsPref, so the copy leaves it unchanged.
        binding.filterSwitch.isChecked = regions == regionsPref
        if (regions.size == 0) {
            binding.textSelectedRegions.text = "Escolha as regiões"
        } else {
            // Joins the names with ", ", the same format onClickFilter stores.
            var regionAsString = regions[0]
            for (i in 1 until regions.size) {
                regionAsString += ", ${regions[i]}"
            }
            binding.textSelectedRegions.text = regionAsString
        }
    }

    /**
     * Resets only the in-memory fields and views; nothing is saved until onClickFilter.
     */
    fun onClickCleanFilters(view: View) {
        isFilterOn = false
        minStops = MIN_STOPS
        maxStops = MAX_STOPS
        regions = arrayListOf()
        setupViews()
    }

    fun onClickFilter(view: View) {
        // Builds the same ", "-joined string that getValuesFromPreferences splits.
        var regionsAsString = if (regions.size > 0) { regions[0] } else { "" }
        for (i in 1 until regions.size) {
            regionsAsString += ", ${regions[i]}"
        }
        // Example: no regions with range 0..100 gives false. Adding "Sul", or narrowing to 2..100,
        // gives true.
        isFilterOn =
            if (regionsAsString.isEmpty() && maxStops >= MAX_STOPS && minStops <= MIN_STOPS) false else true
        if (isPreferenceFilter) {
            // Each chosen name maps to the id of the first sector with that name in the loaded
            // MacroRegion. The reply comes back through onSaveRegion or postRegionsError.
            val postRegion = MacroRegionPost(sectors = arrayListOf())
            regions.forEach { region ->
                val macroRegion = macroRegionPreferences!!.sectors.filter { s ->
                    s.name == region
                }
                postRegion.sectors.add(macroRegion[0].id)
            }
            presenter?.sendSelection(postRegion)
        } else {
            getSharedPreferences("brirovio", MODE_PRIVATE).edit()
                .putInt("minValue", minStops)
                .putInt("maxValue", maxStops)
                .putBoolean("isFilterOn", isFilterOn)
                .putString("regionsSelected", regionsAsString)
                .apply()
            finish()
        }
    }

    override fun loadRegions(region: MacroRegion) {
        macroRegionPreferences = region
        // regionsPref is set before setupViews so the switch compares against the reported
        // selection.
        regionsPref = region.getSelectedAsList()
        if (isPreferenceFilter)
            regions = region.getSelectedAsList()
        // Later dialogs list these sector names.
        regionsItems = region.getSectorsAsArray()
        setupViews()
    }

    override fun onSaveRegion() {
        finish()
    }

    override fun loadRegionsError() {
        Toast.makeText(this, "Ocorreu um erro ao carregar as regiões.", Toast.LENGTH_SHORT).show()
        // TODO SE ERRO, COLOCA VALORES PADRÃO NA TELA
        val macroRegion: MacroRegion = Gson().fromJson("""
            {
                                    'sectors':
                                    [ { 'id': 1, 'name': 'Norte' }, { 'id': 2, 'name': 'Sul' }, { 'id': 3, 'name': 'Leste' }, { 'id': 4, 'name': 'Oeste' } ],
                                    'selected': [1,2,4]
                            }
        """.trimIndent(), MacroRegion::class.java)
        // Takes the same path as a successful load, so the screen still gets dialog items and a
        // preferred set.
        loadRegions(macroRegion)
    }

    override fun postRegionsError() {
        Toast.makeText(this, "Ocorreu um erro ao salvar preferências.", Toast.LENGTH_SHORT).show()
        // Rebuilds the views so the user can retry saving; this also sets the slider to the current stop range.
        setupViews()
    }

    override fun hideProgress() {
        // showProgress and hideProgress only toggle the progress view's visibility.
        binding.progress.visibility = View.GONE
    }

    override fun showProgress() {
        binding.progress.visibility = View.VISIBLE
    }
}
