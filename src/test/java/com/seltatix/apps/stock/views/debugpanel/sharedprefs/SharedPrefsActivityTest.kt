package com.seltatix.apps.stock.views.debugpanel.sharedprefs

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.redrobin.appstore.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubServer

/** The debug panel's shared-preferences editor, on the "UserDefaults" file. */
@RunWith(RobolectricTestRunner::class)
class SharedPrefsActivityTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(8480)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun editorSavesChangedValuesInTheirStoredType() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("UserDefaults", Context.MODE_PRIVATE)
        prefs.edit().putString("greeting", "hello").putInt("visits", 3).putBoolean("beta", false).commit()

        val screen = Robolectric.buildActivity(SharedPrefsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.findViewById<RecyclerView>(R.id.sharedPrefsRecycler)
        fun row(key: String): View = (0 until list.childCount).map { list.getChildAt(it) }.first { row ->
            row.findViewById<TextView>(R.id.sharedPrefsKey)?.text?.toString() == key ||
                row.findViewById<EditText>(R.id.sharedPrefsEdittext)?.hint?.toString() == key
        }
        row("visits").findViewById<EditText>(R.id.sharedPrefsEdittext).setText("4")
        row("visits").findViewById<View>(R.id.saveButton).performClick()
        row("greeting").findViewById<EditText>(R.id.sharedPrefsEdittext).setText("hi")
        row("greeting").findViewById<View>(R.id.saveButton).performClick()
        row("beta").findViewById<CheckBox>(R.id.sharedPrefsCheckbox).performClick()

        assertEquals(listOf<Any>(4, "hi", true), listOf(prefs.getInt("visits", 0), prefs.getString("greeting", null)!!, prefs.getBoolean("beta", false)))
    }
}
