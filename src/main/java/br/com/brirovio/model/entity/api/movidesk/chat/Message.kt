package br.com.brirovio.model.entity.api.movidesk.chat

import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Date

/**
 * A ticket action shown in the chat; an attachment is shown through image, with no text.
 */
class Message(
    private val id: String,
    private val user: MovideskUser,
    private val text: String?,
    private val createdAt: Date = Date()
) : MessageContentType.Image {

    /**
     * Set after construction. While it is null, getImageUrl returns null and the message is plain
     * text.
     */
    var image: Image? = null

    override fun getId() = id
    override fun getText() = text
    override fun getUser() = user
    /**
     * Defaults to the moment the object was built.
     */
    override fun getCreatedAt() = createdAt
    override fun getImageUrl() = image?.url

    class Image(val url: String)
}
