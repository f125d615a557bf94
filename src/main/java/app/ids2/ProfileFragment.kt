/*
 * Shows a vertical list of profile items in a RecyclerView, with open hooks that subclasses
 * override to supply the items, adapter, layout manager and extra recycler setup. onViewCreated
 * calls setupRecyclerView, then createLayoutManager, then createProfileAdapter with
 * getProfileItems. refreshItems reloads getProfileItems into the same adapter, so it is only
 * usable after the view has been created.
 */
package app.ids2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.redrobin.appstore.R

open class ProfileFragment : Fragment() {

    private lateinit var adapter: ProfileAdapter

    open fun createProfileAdapter(createProfileItemsList: List<ProfileItem>) =
        ProfileAdapter(createProfileItemsList)

    open fun createLayoutManager(): RecyclerView.LayoutManager =
        LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    open fun getProfileItems(): List<ProfileItem> = emptyList()

    open fun setupRecyclerView(recycler: RecyclerView) {}

    open fun refreshItems() {
        adapter.setItems(getProfileItems())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val recycler: RecyclerView = view.findViewById(R.id.recycler)

        setupRecyclerView(recycler)
        recycler.layoutManager = createLayoutManager()

        adapter = createProfileAdapter(getProfileItems())
        recycler.adapter = adapter
    }
}
