// Stand-in for ChatKit's MessageContentType: messages with content other than text.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {
    /** A message showing the image at getImageUrl() (null: none). */
    interface Image extends IMessage {
        String getImageUrl();
    }
}
