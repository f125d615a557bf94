package app.paypal

import android.content.Context
import android.util.Log
import lib.android.paypal.com.magnessdk.InvalidInputException
import zm.a_2
import zm.c_2
import zm.d_2
import zm.e_2

class DeviceDataCollector {

    class Collector {
        fun collect(context: Context, existingId: String?): String? {
            val config = d_2.b_2(context)
                    .m(a_2.LIVE)
                    .l(false)
                    .k(false)
                    .n(e_2.DEFAULT)
                    .j()
            // The configuration is applied to the shared c_2.g() instance on every call, before
            // collection.
            c_2.g().h(config)
            var returnedId: String? = null
            try {
                val newId = c_2.g().f(context, existingId, null)
                returnedId = newId.b()
                // evaluated without using the results
                returnedId?.length
                existingId == returnedId
            } catch (e: InvalidInputException) {
                Log.e("DTPL", e.localizedMessage)
            }
            // Null when InvalidInputException is thrown (only logged). Other exceptions reach the
            // caller.
            return returnedId
        }
    }

    companion object {
        @JvmField
        val instance = Collector()
    }
}
