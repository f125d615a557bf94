/*
 * A debug screen that acts as the view for DebugPresenter: onCreate inflates the binding and wires
 * three buttons, onStart attaches this activity to the presenter and initializes it, and onStop
 * detaches it. Clear-data and export-database clicks go to the presenter, while the log button
 * opens ErrorDemoActivity directly. The presenter calls back through the DebugView methods to show
 * toasts, build info, the messaging token, the shared-prefs screen and an export chooser.
 */
package com.seltatix.apps.stock.views.debugpanel

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.gms.tasks.Task
import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.debugpanel.sharedprefs.SharedPrefsActivity
import app.databinding.ActivityDebugPanelBinding
import debugpanel.DebugPresenter
import debugpanel.DebugView
import app.ui2.ErrorDemoActivity
import app.ui3.ToolbarActivity

class DebugPanelActivity : ToolbarActivity(), DebugView {
  private lateinit var binding: ActivityDebugPanelBinding
  /**
   * One presenter per activity instance; it is attached in onStart and detached in onStop, so it
   * outlives several start/stop cycles.
   */
  private val presenter = DebugPresenter()

  private fun initViews() {
    setToolbarTitle(getString(R.string.debug_panel))
    val pm = packageManager
    // Filled once at creation from the package manager and not refreshed when the activity
    // restarts.
    binding.permissionsTextView.text = presenter.getRequestedPermissions(pm, this)
    binding.debugLogoutButton.setOnClickListener(View.OnClickListener { view: View ->
      onClearDataClick(
        view
      )
    })
    binding.realmFileButton.setOnClickListener(View.OnClickListener { view: View? ->
      onExportRealmClick(
        view
      )
    })
    binding.debugToolkitButton.setOnClickListener(View.OnClickListener { view: View? ->
      onOpenLogClick(
        view
      )
    })
  }

  private fun onClearDataClick(view: View?) {
    presenter.clearData(this)
  }

  private fun onExportRealmClick(view: View?) {
    presenter.exportDatabase()
  }

  private fun onOpenLogClick(view: View?) {
    openLogScreen()
  }

  private fun openLogScreen() {
    startActivity(Intent(this, ErrorDemoActivity::class.java))
  }

  /**
   * message is a string resource id, and length is passed straight to Toast, for example
   * Toast.LENGTH_SHORT.
   */
  override fun showMessage(message: Int, length: Int) {
    Toast.makeText(this, resources.getString(message), length)
      .show()
  }

  override fun showBuildInfo() {
    binding.gitBranchText.text = ""
    binding.gitCommitText.text = "6ff74c024"
  }

  override fun displaySharedPrefs(v: View) {
    startActivity(Intent(this, SharedPrefsActivity::class.java))
  }

  override fun exportFileEmail(v: View) {
    // Wraps the presenter's intent in a system chooser so the user picks which app receives it.
    startActivity(Intent.createChooser(presenter.getDebugPanelIntent(this), ""))
  }

  @SuppressLint("StringFormatInvalid")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityDebugPanelBinding.inflate(layoutInflater)
    setContentView(binding.root)
    initViews()
  }

  override fun onStart() {
    super.onStart()
    // The view is attached before initialize runs, so callbacks made during initialize can find
    // it.
    presenter.attachView(this)
    presenter.initialize()
  }

  override fun onStop() {
    super.onStop()
    presenter.detachView()
  }

  override fun showFcmToken(token: Task<String>) {
    // The text is set only on success; on failure the field keeps whatever the layout gave it.
    token.addOnSuccessListener { s: String? ->
      binding.firebaseTextView.text = token.result
    }
  }
}
