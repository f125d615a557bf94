package com.seltatix.apps.stock.views.inbox

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemInboxMessageBinding
import com.squareup.picasso.Picasso
import org.joda.time.DateTime
import galberia.GalberiaMessage as Message

/**
 * One inbox message row: title, body, launch date and hero image; the dismiss button deletes the
 * message through the adapter's callback.
 */
class MessageViewHolder(
    private val binding: ItemInboxMessageBinding,
    private val deleteMessageCallback: (message: Message) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /** Implemented by the screen that hosts the inbox list. */
    interface MessageActionListener

    fun bind(message: Message, listener: MessageActionListener) {
        binding.messageTitle.text = message.title
        binding.messageDescription.text = message.body
        binding.messageDate.text = message.launchTime?.let { DateTime.parse(it).toString("MMMM dd, yyyy") }.orEmpty()
        val imageUrl = message.heroContent?.url
        if (imageUrl.isNullOrBlank()) {
            binding.messageImage.visibility = View.GONE
        } else {
            binding.messageImage.visibility = View.VISIBLE
            Picasso.with(binding.root.context).load(imageUrl).into(binding.messageImage)
        }
        binding.messageDismissButton.setOnClickListener { deleteMessageCallback(message) }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, deleteMessageCallback: (message: Message) -> Unit): MessageViewHolder {
            return MessageViewHolder(
                ItemInboxMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                deleteMessageCallback
            )
        }
    }
}
