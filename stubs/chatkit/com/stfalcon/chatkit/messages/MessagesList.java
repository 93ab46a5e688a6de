// Stand-in for ChatKit's MessagesList: a RecyclerView with the newest message at the bottom that asks the
// adapter for older messages when scrolled to the top.
package com.stfalcon.chatkit.messages;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.models.IMessage;

public class MessagesList extends RecyclerView {
    public MessagesList(Context context) { super(context); }

    public MessagesList(Context context, AttributeSet attrs) { super(context, attrs); }

    public MessagesList(Context context, AttributeSet attrs, int defStyle) { super(context, attrs, defStyle); }

    public <MESSAGE extends IMessage> void setAdapter(MessagesListAdapter<MESSAGE> adapter) {
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        setLayoutManager(layout);
        clearOnScrollListeners();
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Fires on every scroll at the oldest row; ChatKit waits for new rows.
                if (dy != 0 && layout.findLastVisibleItemPosition() == adapter.getItemCount() - 1) adapter.loadMore();
            }
        });
        super.setAdapter(adapter);
    }
}
