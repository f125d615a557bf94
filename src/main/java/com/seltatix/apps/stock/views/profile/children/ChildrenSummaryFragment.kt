/*
 * Shows the signed-in user's family relations in a list, with a button that starts adding a child.
 * In onViewCreated it reads the session token, asks AppProfileViewModel to load relations, and
 * observes three streams. Relations fill the adapter and set up the button. The updating flag
 * shows or hides a progress dialog, and error events open an error dialog. A FAQ link is made
 * clickable inside a formatted sentence, and a lifecycle observer added in onCreate applies the
 * dashboard configuration.
 */
package com.seltatix.apps.stock.views.profile.children

import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController

import auth.AppToken

import com.redrobin.appstore.R
import com.seltatix.apps.stock.views.profile.user.AppProfileViewModel
import com.seltatix.stock.ui.dashboard.DashboardConfigFragmentHelper

import com.seltatix.stock.ui.dashboard.dashboardConfig as createDashboardConfig

import databinding.FragmentChildrenSummaryBinding

import app.dialog.ErrorDialog as ErrorDialogs
import dialogs.ProgressDialogs

import extras.ExtraBinding

import family.Relation

import java.util.ArrayList

import links.openFaqs

import session.SessionRepository

import spans.LinkSpan

class ChildrenSummaryFragment : ChildrenSummaryBaseFragment() {
    private lateinit var binding: FragmentChildrenSummaryBinding
    lateinit var extraBinding: ExtraBinding
    private val viewModel: AppProfileViewModel by viewModels()
    private val relationsAdapter: ChildrenRelationsAdapter by lazy {
        ChildrenRelationsAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The helper is added as a lifecycle observer, so it can apply this config (no bottom bar,
        // back-button accessibility text) as the fragment's lifecycle moves forward.
        lifecycle.addObserver(
            DashboardConfigFragmentHelper(this, createDashboardConfig {
                title("")
                backContentDescription(getString(R.string.navigate_back_element_ada))
                showBottomBar(false)
            })
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        // The binding is kept for onViewCreated and the observers, so no view may be touched
        // before this runs.
        binding = FragmentChildrenSummaryBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val appToken = (SessionRepository.appToken().value as AppToken?)
        // With no token, no load is requested, but the observers are still attached below.
        appToken?.let {
            viewModel.loadRelations(appToken.accessToken?.token.toString(), appToken.userId)
        }
        // Observers use viewLifecycleOwner, so they belong to this view instance and stop when it
        // is destroyed.
        observeViewModel()
        binding.childrenRecyclerView.adapter = relationsAdapter

        linkifyText(binding.birthdayFaqs, R.string.child_add_child_faqs_link, R.string.child_add_child_faqs_text) {
            openFaqs(requireActivity())
        }
    }

    private fun onRelationsReceived(relations: ArrayList<Relation>) {
        relationsAdapter.setRelations(relations)

        // The button is enabled only while there are fewer than six relations: with 5 it stays
        // enabled, with 6 it is disabled.
        binding.addChildButton.isEnabled = relations.size < 6

        if (relations.isEmpty()) {
            binding.addChildButton.text = getString(R.string.child_add_a_kid)
        } else {
            binding.addChildButton.text = getString(R.string.child_add_another_kid)
        }

        // The listener is replaced on each update, so the captured size matches the current list;
        // with 2 relations it navigates with childIndex = 2.
        binding.addChildButton.setOnClickListener {
            val numChildren = relations.size
            val args = bundleOf(
                "childIndex" to numChildren
            )

            findNavController().navigate(R.id.addChildrenBirthdayFragment, args)
        }
    }

    // Makes the link text inside the formatted text clickable.
    private fun linkifyText(
        tv: TextView,
        @StringRes linkTextRes: Int,
        @StringRes textRes: Int,
        onLinkClicked: () -> Unit,
    ) {
        val res = tv.resources
        val linkText = getString(linkTextRes)
        // The link text is formatted into the full sentence, so the sentence resource needs a
        // placeholder for it.
        val text = getString(textRes, linkText)

        val spannableString = SpannableString(text)
        // The sentence must contain the link text, because indexOf returns -1 if it is missing.
        // For example, "See our FAQs" with "FAQs" spans 8 to 12.
        val linkStart = text.indexOf(linkText)
        spannableString.setSpan(LinkSpan.create(res, true, onLinkClicked), linkStart, linkStart + linkText.length, 0)

        tv.text = spannableString
        // LinkMovementMethod passes taps on to the span; without it the link is drawn but does
        // nothing.
        tv.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun observeViewModel() {
        viewModel.relations().observe(viewLifecycleOwner) { relations ->
            onRelationsReceived(relations)
        }
        viewModel.isUpdating().observe(viewLifecycleOwner) { loading ->
            if (loading) {
                ProgressDialogs.show(
                    requireActivity(), getString(R.string.profile_updating_dialog_message)
                )
            } else {
                ProgressDialogs.hide()
            }
        }

        viewModel.errorEvents().observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                ErrorDialogs.show(requireActivity(), it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
