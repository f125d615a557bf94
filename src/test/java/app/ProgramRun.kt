package app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.StubServer
import java.io.File
import java.io.FileOutputStream

/**
 * Starts the program as Android would: the stand-in servers on the port the settings name, the
 * manifest's Application, then the manifest's launcher activity and each screen it starts in turn.
 * The screen reached is drawn to target/screen.png (or -Dscreen=FILE). Not part of the test run:
 * README's start command runs it with -Dtest=ProgramRun.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramRun {

    @Test
    fun start() {
        val server = StubServer.start(Integer.getInteger("stubs.port", 8480))
        try {
            val app = RuntimeEnvironment.getApplication()
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("the manifest names no launcher activity")
            var screen: Activity? = null
            var hops = 0
            while (intent != null && hops++ < 8) {
                val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                screen = Robolectric.buildActivity(cls, intent).setup().get()
                shadowOf(Looper.getMainLooper()).idle()
                println("screen: ${cls.name}")
                intent = shadowOf(app).nextStartedActivity
            }
            val root = screen!!.window.decorView
            val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val file = File(System.getProperty("screen", "target/screen.png"))
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot: ${file.absolutePath}")
        } finally {
            server.stop()
        }
    }
}
