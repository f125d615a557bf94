package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import org.robolectric.RuntimeEnvironment
import com.redrobin.appstore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Fails when the resource table no longer holds a layout that a brought-in binding binds. */
@RunWith(RobolectricTestRunner::class)
class BindingInflationTest {

    @Test
    fun accountHistoryLayoutInflatesAndBindsItsViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = AccountHistoryFragmentBinding.inflate(inflater, null, false)

        assertSame(binding.root, binding.container)
        assertNotNull(binding.recyclerView)
        assertEquals(R.id.recyclerView, binding.recyclerView.id)
        assertEquals(FrameLayout::class.java, binding.root.javaClass)
    }
}
