package app.sharedprefs.holders

import android.content.Context
import android.text.InputType
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RowSharedPrefsNumBinding
import app.databinding.RowSharedPrefsStringBinding
import app.databinding.SharedPrefsBoolBinding
import app.sharedprefs.SharedPrefsRepository.SharedPrefEntry

/**
 * Writes an edited value back to the "UserDefaults" file that SharedPrefsRepository reads, in the
 * type the value is stored in.
 */
private fun saveEntry(context: Context, entry: SharedPrefEntry, value: String) {
    val preferences = context.getSharedPreferences("UserDefaults", Context.MODE_PRIVATE)
    val editor = preferences.edit()
    when (preferences.all[entry.key]) {
        is Boolean -> editor.putBoolean(entry.key, value.toBoolean())
        is Int -> editor.putInt(entry.key, value.toIntOrNull() ?: return)
        is Long -> editor.putLong(entry.key, value.toLongOrNull() ?: return)
        is Float -> editor.putFloat(entry.key, value.toFloatOrNull() ?: return)
        else -> editor.putString(entry.key, value)
    }
    editor.apply()
    entry.editedValue = value
}

class SharedPrefsBoolViewHolder(private val binding: SharedPrefsBoolBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(entries: ArrayList<SharedPrefEntry>, position: Int, context: Context) {
        val entry = entries[position]
        binding.sharedPrefsKey.text = entry.key
        binding.sharedPrefsCheckbox.setOnCheckedChangeListener(null)
        binding.sharedPrefsCheckbox.isChecked = entry.editedValue.toBoolean()
        binding.sharedPrefsCheckbox.setOnCheckedChangeListener { _, checked -> saveEntry(context, entry, checked.toString()) }
    }
}

class SharedPrefsNumViewHolder(private val binding: RowSharedPrefsNumBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(entries: ArrayList<SharedPrefEntry>, position: Int, context: Context) {
        val entry = entries[position]
        binding.sharedPrefsEditText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.sharedPrefsEditText.hint = entry.key
        binding.sharedPrefsEditText.setText(entry.editedValue)
        binding.saveButton.setOnClickListener { saveEntry(context, entry, binding.sharedPrefsEditText.text.toString()) }
    }
}

class SharedPrefsStringViewHolder(private val binding: RowSharedPrefsStringBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(entries: ArrayList<SharedPrefEntry>, position: Int, context: Context) {
        val entry = entries[position]
        binding.sharedPrefsEditText.hint = entry.key
        binding.sharedPrefsEditText.setText(entry.editedValue)
        binding.saveButton.setOnClickListener { saveEntry(context, entry, binding.sharedPrefsEditText.text.toString()) }
    }
}
