/*
 * Demo screen that shows a fixed error label on one password field and a toast when the action
 * label of another is tapped.
 */
package app.ui2

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.databinding.ToolkitTestBinding

class ErrorDemoActivity : AppCompatActivity() {
    private lateinit var binding: ToolkitTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolkitTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.passwordLayoutError.error = "Error Label"
        // The lambda runs on each tap and shows a long toast every time.
        binding.passwordLayoutApply.addActionLabel {
            Toast.makeText(this, "Click", Toast.LENGTH_LONG)
                .show()
        }
    }

}
