/*
 * Screen callbacks for loading macro-region data, confirming a saved region, and reporting a load
 * or save failure.
 */
package br.com.brirovio.view.contract;

import br.com.brirovio.model.entity.api.MacroRegion;

public interface FilterView {
    void showProgress();
    void hideProgress();
    void loadRegions(MacroRegion region);
    void onSaveRegion();
    void loadRegionsError();
    void postRegionsError();
}
