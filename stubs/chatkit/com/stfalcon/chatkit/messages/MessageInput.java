// Stand-in for ChatKit's MessageInput: a text field with attach and send buttons; send hands the text to the
// InputListener and clears the field when it returns true.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class MessageInput extends LinearLayout {
    public interface InputListener {
        boolean onSubmit(CharSequence input);
    }

    public interface AttachmentsListener {
        void onAddAttachments();
    }

    public interface TypingListener {
        void onStartTyping();

        void onStopTyping();
    }

    /**
     * This delay is fixed here, while ChatKit reads it from the delayTypingStatus attribute, which
     * defaults to 1500 ms.
     */
    private static final long TYPING_PAUSE_MS = 1500;
    private final EditText input;
    private InputListener inputListener;
    private AttachmentsListener attachmentsListener;
    private TypingListener typingListener;
    private boolean typing;
    private final Runnable stopTyping = () -> {
        typing = false;
        if (typingListener != null) typingListener.onStopTyping();
    };

    public MessageInput(Context context) { this(context, null); }

    /**
     * This stub reads none of ChatKit's input attributes from attrs and only passes them on to
     * LinearLayout.
     */
    public MessageInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // The attach button is always added here, while ChatKit shows it only when the
        // showAttachmentButton attribute is set.
        ImageButton attach = new ImageButton(context);
        attach.setImageResource(android.R.drawable.ic_menu_gallery);
        attach.setOnClickListener(v -> { if (attachmentsListener != null) attachmentsListener.onAddAttachments(); });
        input = new EditText(context);
        ImageButton send = new ImageButton(context);
        send.setImageResource(android.R.drawable.ic_menu_send);
        send.setEnabled(false);
        send.setOnClickListener(v -> {
            if (inputListener != null && inputListener.onSubmit(input.getText())) input.setText("");
            removeCallbacks(stopTyping);
            if (typing) stopTyping.run();
        });
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                send.setEnabled(s.length() > 0);
                if (s.length() == 0) return;
                if (!typing && typingListener != null) {
                    typing = true;
                    typingListener.onStartTyping();
                }
                removeCallbacks(stopTyping);
                postDelayed(stopTyping, TYPING_PAUSE_MS);
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        addView(attach, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getInputEditText() { return input; }

    public void setInputListener(InputListener l) { inputListener = l; }

    public void setAttachmentsListener(AttachmentsListener l) { attachmentsListener = l; }

    public void setTypingListener(TypingListener l) { typingListener = l; }
}
