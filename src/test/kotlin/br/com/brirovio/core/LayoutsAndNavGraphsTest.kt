/*
 * Checks every layout resource and every navigation graph by reflection. The first test inflates
 * each file under res/layout through its generated binding if one exists, else through the
 * inflater, and scans the tree for unlabelled inputs. The second inflates all navigation
 * resources, calls every generated Directions factory and looks its action up from the matching
 * fragment destination. Both gather failures as strings and compare the joined list to an empty
 * string, so one run reports every problem.
 */
package br.com.brirovio.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import br.com.brirovio.R
import br.com.brirovio.model.entity.ui.DrawerBean
import br.com.brirovio.view.ui.activity.NavigationDrawerFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.lang.reflect.InvocationTargetException

/**
 * Every own layout inflates (through its binding where it has one) and every Directions action is in its graph.
 * Every input box has a hint and holds its text field. Dropdown boxes have the exposed-dropdown style.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutsAndNavGraphsTest {

    /** A FragmentActivity with the app theme that can host the drawer fragment, as MainActivity does. */
    class Host : FragmentActivity(), NavigationDrawerFragment.NavigationDrawerCallbacks {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so views inflated with this host get the app
            // theme's attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
        override fun onNavigationDrawerItemSelected(drawerBean: DrawerBean) {}
    }

    /**
     * Reflective invoke wraps a thrown exception in InvocationTargetException; this unwraps any
     * depth so the report names the real one.
     */
    private fun cause(t: Throwable): Throwable = if (t is InvocationTargetException) cause(t.targetException) else t

    /** Inputs a driver can't tell apart: a box with no hint, or a text field outside its labelled box. */
    private fun unlabelledInputs(v: View, inBox: Boolean = false): List<String> = when {
        // The first matching case ends the walk for that view, so a box with no hint is reported
        // without scanning its children.
        v is TextInputLayout && v.hint.isNullOrBlank() -> listOf("box ${v.idName()} has no hint")
        v is TextInputLayout && v.editText is AutoCompleteTextView && (v.endIconMode != TextInputLayout.END_ICON_DROPDOWN_MENU ||
            v.boxBackgroundMode != TextInputLayout.BOX_BACKGROUND_FILLED) -> listOf("dropdown box ${v.idName()} not in the exposed-dropdown style")
        v is TextInputEditText && !inBox -> listOf("field ${v.idName()} outside its box")
        // inBox stays true below any TextInputLayout, so a field counts as boxed at any depth
        // inside one.
        v is ViewGroup -> (0 until v.childCount).flatMap { unlabelledInputs(v.getChildAt(it), inBox || v is TextInputLayout) }
        else -> emptyList()
    }

    /**
     * Views without an id get a fixed label, since getResourceEntryName has no name for NO_ID.
     */
    private fun View.idName() = if (id == View.NO_ID) "(no id)" else resources.getResourceEntryName(id)

    @Test
    fun everyLayoutInflatesAndItsBindingFindsEveryView() {
        val layouts = File("../src/main/res/layout").list()!!.map { it.removeSuffix(".xml") }.sorted()
        val failures = layouts.mapNotNull { name ->
            // one host per layout, as each screen inflates its own: fragments of two layouts may share an id
            val host = Robolectric.buildActivity(Host::class.java).setup().get()
            val parent = FrameLayout(host)
            val binding = runCatching {
                // The binding name comes from the layout name: activity_main becomes
                // ActivityMainBinding; no such class means plain inflation.
                Class.forName("br.com.brirovio.databinding." + name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding")
            }.getOrNull()
            try {
                val root = if (binding == null) {
                    host.layoutInflater.inflate(R.layout::class.java.getField(name).getInt(null), parent, false)
                } else {
                    // inflate(LayoutInflater, ViewGroup, Boolean) is preferred; a binding without
                    // it is inflated through the two-argument form.
                    val three = binding.methods.find { it.name == "inflate" && it.parameterTypes.contentEquals(arrayOf(LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)) }
                    val result = if (three != null) three.invoke(null, host.layoutInflater, parent, false)
                    else binding.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java).invoke(null, host.layoutInflater, parent)
                    assertTrue(binding.isInstance(result))
                    binding.getMethod("getRoot").invoke(result) as View
                }
                // A clean layout yields null, so mapNotNull keeps only failures.
                unlabelledInputs(root).takeIf { it.isNotEmpty() }?.let { "$name: $it" }
            } catch (t: Throwable) {
                "$name: ${cause(t)}"
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }

    @Test
    fun navGraphsHoldEveryDirectionsAction() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // NavInflater needs a navigator for each destination kind the graphs use: nested graph,
        // fragment, dialog and activity.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(host, host.supportFragmentManager, android.R.id.content))
            addNavigator(DialogFragmentNavigator(host, host.supportFragmentManager))
            addNavigator(ActivityNavigator(host))
        }
        fun NavGraph.all(): List<NavDestination> = flatMap { if (it is NavGraph) listOf(it) + it.all() else listOf(it) }
        val destinations = R.navigation::class.java.fields.flatMap { NavInflater(host, provider).inflate(it.getInt(null)).let { g -> listOf(g) + g.all() } }
        // Only root graphs lack a parent, so this pins the navigation resources at four.
        assertEquals(4, destinations.count { it.parent == null })
        val ids = destinations.map { it.id }.toSet()
        // allocateInstance makes an object without running a constructor, a placeholder for any
        // argument type; primitives and String get fixed values.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val allocate = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
        fun arg(t: Class<*>): Any? = when (t) {
            String::class.java -> "x"; Long::class.java -> 1L; Int::class.java -> 1; Boolean::class.java -> false
            else -> allocate.invoke(unsafe, t)
        }
        val directions = File("target/classes").walk().filter { it.name.endsWith("Directions.class") }.map {
            Class.forName(it.relativeTo(File("target/classes")).path.removeSuffix(".class").replace('/', '.'))
        }.toList()
        // Guards against the class walk finding nothing and the test passing empty.
        assertTrue(directions.size >= 20)
        val failures = directions.flatMap { cls ->
            val source = destinations.filterIsInstance<FragmentNavigator.Destination>().find { it.className == cls.name.removeSuffix("Directions") }
                ?: return@flatMap listOf("${cls.simpleName}: no destination in any graph")
            val companion = cls.getField("Companion").get(null)
            // Names containing '$' are skipped, leaving out Kotlin's generated default-argument
            // helpers.
            companion.javaClass.declaredMethods.filter { NavDirections::class.java.isAssignableFrom(it.returnType) && '$' !in it.name }.mapNotNull { m ->
                val directionsValue = m.invoke(companion, *m.parameterTypes.map(::arg).toTypedArray()) as NavDirections
                val action = source.getAction(directionsValue.actionId)
                when {
                    action == null -> "${cls.simpleName}.${m.name}: no action from ${source.className}"
                    // getAction also searches parent graphs, so global actions count; a
                    // destination id of 0 means no target and passes.
                    action.destinationId != 0 && action.destinationId !in ids -> "${cls.simpleName}.${m.name}: destination not in the graph"
                    else -> null
                }
            }
        }
        assertEquals("", failures.joinToString("\n"))
    }
}
