/*
 * Builds an indented XML document as text in a StringBuilder that starts with a UTF-8 declaration.
 * writeElement emits one element per line, and its optional function callback writes nested
 * children through the same writer, with indent raised by one tab while it runs.
 */
package app.wallet.xml

import android.text.Html

class XmlWriter {
    @JvmField
    var indent = 0
    @JvmField
    val out: StringBuilder = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n")

    fun writeTextElement(
            name: String,
            text: String,
            escape: Boolean = true,
            function: ((XmlWriter) -> Unit)? = null
    ) {
        writeElement(name,  null, text, escape, null)
    }

    fun writeIntElement(name: String, value: Int) {
        writeElement(name, null, value.toString(), true, null)
    }

    fun writeElement(
            name: String,
            map: Map<String, Any>? = null,
            text: String = "",
            escape: Boolean = true,
            function: ((XmlWriter) -> Unit)? = null
    ) {
        out.append("\t".repeat(indent))
        out.append("<").append(name)

        map?.forEach { (key, value) ->
            out.append(" ").append(key).append("=\"").append(Html.escapeHtml(value.toString())).append("\"")
        }

        out.append(">")
        // Text and attribute values are HTML-escaped so characters such as < and & cannot break
        // the markup, while escape=false inserts text verbatim.
        out.append(if (escape) Html.escapeHtml(text) else text)

        function?.let {
            out.append('\n')
            indent++
            it(this)
            indent--
            out.append("\t".repeat(indent))
        }

        out.append("</").append(name).append(">")
        out.append('\n')
    }
}
