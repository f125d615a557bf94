/*
 * Lists stored shared-preference entries in a vertical RecyclerView: onCreate inflates the
 * binding, then setupRecyclerView sets the title, a linear layout manager and an adapter built
 * from the repository's entries.
 */
package com.seltatix.apps.stock.views.debugpanel.sharedprefs

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.redrobin.appstore.R
import app.databinding.ActivitySharedPrefsBinding
import app.sharedprefs.SharedPrefsAdapter
import app.sharedprefs.SharedPrefsRepository
import app.ui3.ToolbarActivity

class SharedPrefsActivity : ToolbarActivity() {
  private lateinit var binding: ActivitySharedPrefsBinding
  private val repository = SharedPrefsRepository()

  private fun setupRecyclerView() {
    setToolbarTitle(getString(R.string.shared_prefs))
    binding.sharedPrefsRecycler.layoutManager = LinearLayoutManager(this)
    // Entries are read once here, so changes made while the screen is open are not shown.
    binding.sharedPrefsRecycler.adapter =
      SharedPrefsAdapter(repository.loadEntries(), this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_shared_prefs)
    binding = ActivitySharedPrefsBinding.inflate(layoutInflater)
    setContentView(binding.root)
    setupRecyclerView()
  }
}
