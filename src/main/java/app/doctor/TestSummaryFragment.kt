/*
 * Shows the test summary as a list. Rows come from a SummaryDataSource built from
 * DoctorController's summary and product and are rendered by PXDoctorSummaryAdapter. A click
 * toggles a row through the adapter, then scrolls to it if its position is in the shared
 * pendingScrollPositions set.
 */
package app.doctor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.assets.DoctorController
import app.doctor.model.SummaryDataSource
import app.doctor.model.SummaryRow
import res.Ids
import app.viewmodel.Layouts
import com.evreren.mobile_sdk.doctor_app.ui.PXDoctorActivity

class TestSummaryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(Layouts.fragment_test_summary, container, false)
        setupList(view)
        val backgroundBottom = view.findViewById<ImageView>(Ids.table_row_bottom_background)
        backgroundBottom.setImageBitmap(DoctorController.instance!!.assetLoader.load("table_background_bottom"))
        return view
    }

    fun setupList(fragmentView: View) {
        val listView = fragmentView.findViewById<ListView>(Ids.test_summary_list_view)
        // This one SummaryDataSource is captured by the click listener, so clicked positions are
        // looked up through the same object that fed the adapter.
        val dataSource = SummaryDataSource(DoctorController.instance!!.summary, DoctorController.instance!!.product!!)
        listView.setAdapter(PXDoctorSummaryAdapter(PXDoctorActivity.f!!, dataSource.getDataSource(), listView))
        listView.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id ->
            onItemClick(dataSource, listView, parent, view, position, id)
        })
    }

    companion object {
        /**
         * Because it lives in the companion object, this set is shared by every instance of the
         * fragment; nothing here removes positions from it.
         */
        var pendingScrollPositions: HashSet<Int> = HashSet()

        private fun onItemClick(
            dataSource: SummaryDataSource,
            listView: ListView,
            parent: AdapterView<*>?,
            view: View,
            position: Int,
            id: Long
        ) {
            val item: SummaryRow = dataSource.getDataSource()[position]
            // Header rows and locked rows ignore clicks.
            if (!item.isHeader() && !item.isLocked()) {
                // A row counts as expandable only when it has at least one sub-action and state()
                // returns 2; otherwise it is toggled as not expandable.
                val expandable: Boolean = (item.action.subActions().size > 0 && item.state() == 2)
                (listView.getAdapter() as PXDoctorSummaryAdapter).toggleRow(view, position, true, expandable, true)
                if (pendingScrollPositions.contains(position)) {
                    listView.smoothScrollToPosition(position)
                }
            }
        }
    }
}
