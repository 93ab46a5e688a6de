/*
 * Displays the static tutorial features layout, with no logic beyond inflating it.
 */
package br.com.brirovio.view.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import br.com.brirovio.R

class TutorialFeaturesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial_features)
    }
}
