/*
 * Shows a two-button dialog configured from a parcelable argument object stored in the fragment's
 * arguments bundle. The companion show functions put a DialogArguments under "args_key", and
 * parseArguments reads it back lazily when onCreate or onViewCreated first needs it. onViewCreated
 * then fills the title, message, buttons, close icon and image. Button clicks go either to an
 * in-memory Actions object (weak mode) or to the activity's back press. Actions is not saved in
 * the bundle, so a recreated weak-mode dialog finds weakActions unset and dismisses itself.
 */
package app.toolkit.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.squareup.picasso.Picasso
import binding.ButtonPairBinding
import app.order3.setVisibleIfNotEmpty
import res.ColorRes
import app.ui3.setVisible

open class ToolkitDialog : DialogFragment() {

    private lateinit var binding: ButtonPairBinding

    /**
     * Parsed once, on first access; because parseArguments is open, a subclass can supply the
     * arguments some other way.
     */
    private val dialogArguments: DialogArguments by lazy {
        parseArguments()
    }

    /**
     * Assigned only by the three-argument show, before the dialog is shown, and not restored when
     * the fragment is recreated.
     */
    lateinit var weakActions: Actions

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The weak-mode click handlers read weakActions, and reading an unset lateinit property
        // throws, so the dialog closes here instead.
        if (dialogArguments.weakMode && !this::weakActions.isInitialized) {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the platform title bar; this has to happen before the dialog's content is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ButtonPairBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to full width with content height and swaps the window background
        // for the dialog color.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawableResource(ColorRes.dialogBackground)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = dialogArguments

        // The title view shows headerText; the titleText field is not read here.
        binding.titleText.text = args.headerText
        binding.titleText.setVisibleIfNotEmpty()

        binding.subtitleText.text = args.messageText
        binding.subtitleText.setVisibleIfNotEmpty()

        binding.primaryButton.text = args.primaryCtaText
        binding.primaryButton.setVisibleIfNotEmpty()
        binding.primaryButton.setOnClickListener(this::handlePrimaryClick)

        // The close icon only dismisses, and never calls the primary or secondary actions.
        binding.secondIconView.setVisible(args.showCloseButton)
        binding.secondIconView.setOnClickListener(this::handleCollapseClick)

        binding.secondaryButton.text = args.secondaryCtaText
        binding.secondaryButton.setVisibleIfNotEmpty()
        binding.secondaryButton.setOnClickListener(this::handleSecondaryClick)

        // Without the flag the title keeps the color from the layout.
        if (args.isDarkHeader) {
            binding.titleText.setTextColor(ContextCompat.getColor(binding.root.context, ColorRes.darkHeaderText))
        }

        // A URL and a resource may both be given; the icon is shown when either is present and
        // otherwise keeps the layout's visibility.
        if (args.imageURL.isNotEmpty()) {
            binding.iconView.visibility = View.VISIBLE
            Picasso.with(activity).load(args.imageURL).into(binding.iconView)
        }
        args.imageRes?.let {
            binding.iconView.visibility = View.VISIBLE
            binding.iconView.setImageResource(it)
        }
    }

    /**
     * Throws if the fragment has no arguments or no DialogArguments under "args_key".
     */
    open fun parseArguments(): DialogArguments {
        val arguments = requireArguments()

        return arguments.getParcelable<DialogArguments>("args_key")!!
    }

    private fun handlePrimaryClick(view: View) {
        onPrimaryCtaClicked()
    }

    private fun handleCollapseClick(view: View) {
        dismiss()
    }

    private fun handleSecondaryClick(view: View) {
        onSecondaryCtaClicked()
    }

    /**
     * In weak mode the action runs first, then the dialog dismisses unless
     * dismissOnPrimaryCtaClick is false; otherwise the click is passed on as the activity's back
     * press.
     */
    open fun onPrimaryCtaClicked() {
        if (dialogArguments.weakMode) {
            weakActions.onPrimaryCtaClick(this)
            if (weakActions.dismissOnPrimaryCtaClick) {
                dismiss()
            }
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * Same routing as the primary button, using the secondary action and its own dismiss flag.
     */
    open fun onSecondaryCtaClicked() {
        if (dialogArguments.weakMode) {
            weakActions.onSecondaryCtaClick(this)
            if (weakActions.dismissOnSecondaryCtaClick) {
                dismiss()
            }
        } else {
            requireActivity().onBackPressed()
        }
    }

    /**
     * The defaults give empty texts, no image, no close button and non-weak mode.
     */
    data class DialogArguments(
        val headerText: String = "",
        val titleText: String = "",
        val messageText: String = "",
        val primaryCtaText: String = "",
        val secondaryCtaText: String = "",
        val imageRes: Int? = null,
        val imageURL: String = "",
        val showCloseButton: Boolean = false,
        val isDarkHeader: Boolean = false,
        val weakMode: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields must be written in exactly the order createFromParcel reads them. A null imageRes
         * is written as a single 0, while 42 becomes 1 then 42, and booleans are written as 1 or
         * 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(headerText)
            out.writeString(titleText)
            out.writeString(messageText)
            out.writeString(primaryCtaText)
            out.writeString(secondaryCtaText)
            if (imageRes == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(imageRes)
            }
            out.writeString(imageURL)
            out.writeInt(if (showCloseButton) 1 else 0)
            out.writeInt(if (isDarkHeader) 1 else 0)
            out.writeInt(if (weakMode) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DialogArguments> = ArgumentsCreator();
        }

        class ArgumentsCreator : Parcelable.Creator<DialogArguments> {

            override fun createFromParcel(parcel: Parcel): DialogArguments {
                // The non-null assertions hold for parcels written by writeToParcel, which only
                // writes non-null strings.
                val headerText = parcel.readString()!!
                val titleText = parcel.readString()!!
                val messageText = parcel.readString()!!
                val primaryCtaText = parcel.readString()!!
                val secondaryCtaText = parcel.readString()!!
                // The value is read only when the presence flag is non-zero, which mirrors how
                // writeToParcel writes it.
                val imageRes = if (parcel.readInt() == 0) null else parcel.readInt()
                val imageURL = parcel.readString()!!
                val showCloseButton = parcel.readInt() != 0
                val isDarkHeader = parcel.readInt() != 0
                val weakMode = parcel.readInt() != 0

                return DialogArguments(
                    headerText,
                    titleText,
                    messageText,
                    primaryCtaText,
                    secondaryCtaText,
                    imageRes,
                    imageURL,
                    showCloseButton,
                    isDarkHeader,
                    weakMode
                )
            }

            override fun newArray(size: Int): Array<DialogArguments?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * By default both buttons do nothing and then dismiss the dialog.
     */
    class Actions(
        val onPrimaryCtaClick: (ToolkitDialog) -> Unit = {},
        val onSecondaryCtaClick: (ToolkitDialog) -> Unit = {},
        val dismissOnPrimaryCtaClick: Boolean = true,
        val dismissOnSecondaryCtaClick: Boolean = true
    )


    companion object {
        // Uses weakMode exactly as passed; if it is true, onCreate dismisses the dialog because
        // weakActions stays unset.
        fun show(fragmentManager: FragmentManager, arguments: DialogArguments) {
            val dialog = ToolkitDialog()

            val bundle = Bundle()
            bundle.putParcelable("args_key", arguments)

            dialog.arguments = bundle

            dialog.show(fragmentManager, "ToolkitDialog")
        }

        // Forces weakMode on with copy, so clicks go to the given actions; the caller's arguments
        // object is left unchanged.
        fun show(fragmentManager: FragmentManager, arguments: DialogArguments, actions: Actions) {
            val dialog = ToolkitDialog()

            dialog.weakActions = actions

            val bundle = Bundle()
            bundle.putParcelable("args_key", arguments.copy(weakMode = true))

            dialog.arguments = bundle

            dialog.show(fragmentManager, "ToolkitDialog")
        }
    }

}
