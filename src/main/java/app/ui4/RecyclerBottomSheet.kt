package app.ui4

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import bottomsheet.RecyclerSheetConfig
import com.google.android.material.bottomsheet.BottomSheetDialog

class RecyclerBottomSheet(context: Context, adapter: RecyclerSheetConfig) : BottomSheetDialog(context) {
    init {
        // The list is built in code and becomes the sheet's whole content, with items stacked top
        // to bottom.
        val r = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            addItemDecoration(DividerItemDecoration(context, RecyclerView.VERTICAL))
            setAdapter(adapter)
        }
        setContentView(r)
    }
}
