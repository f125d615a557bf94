package app.ui4

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.list.ListItemDecoration
import com.google.android.material.bottomsheet.BottomSheetDialog

class RecyclerBottomSheet(context: Context, adapter: OrderState) : BottomSheetDialog(context) {
    init {
        // The list is built in code and becomes the sheet's whole content, with items stacked top
        // to bottom.
        val r = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            h(ListItemDecoration(context))
            setAdapter(adapter)
        }
        setContentView(r)
    }
}
