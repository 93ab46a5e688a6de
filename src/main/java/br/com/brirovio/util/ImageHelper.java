/*
 * Loads font files from the app's assets and applies them to text views and buttons, or returns
 * them as Typeface objects.
 */
package br.com.brirovio.util;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.widget.Button;
import android.widget.TextView;

public class ImageHelper {

    public static final String HELVETICA_BOLD = "fonts/HelveticaNeueBd.ttf";
    /**
     * These paths are relative to the assets folder and are passed straight to
     * Typeface.createFromAsset.
     */
    public static final String HELVETICA_NEUE_HEAVY = "fonts/HelveticaNeue-Heavy.otf";

    public static final void setFontToTextView(AssetManager assetManager, String fontName, TextView... textView) {
        // One Typeface is created per call and shared by all the given views; with no views it is
        // created and then left unused.
        Typeface face = Typeface.createFromAsset(assetManager, fontName);
        for (int i = 0; i < textView.length; i++) {
            textView[i].setTypeface(face);
        }
    }

    public static final void setFontToButton(AssetManager assetManager, String fontName, Button... button) {
        Typeface face = Typeface.createFromAsset(assetManager, fontName);
        for (int i = 0; i < button.length; i++) {
            button[i].setTypeface(face);
        }
    }

    public static final Typeface getHelveticaBold(AssetManager assetManager) {
        return Typeface.createFromAsset(assetManager, HELVETICA_BOLD);
    }

    public static final Typeface getHelveticaNeueHeavy(AssetManager assetManager) {
        return Typeface.createFromAsset(assetManager, HELVETICA_NEUE_HEAVY);
    }
}
