package br.com.brirovio.model.entity.api.movidesk.chat

import com.stfalcon.chatkit.commons.models.IUser

/**
 * A chat participant; avatar is an image name or URL, empty for none.
 */
class MovideskUser(
    private val id: String,
    private val name: String,
    private val avatar: String,
    val online: Boolean
) : IUser {
    /**
     * online is not part of IUser, so callers read it directly from this class.
     */
    override fun getId() = id
    override fun getName() = name
    override fun getAvatar() = avatar
}
