// Stand-in for ChatKit's MessagesListAdapter: rows with each message's text (or image through the ImageLoader),
// the sender's own messages on the right; position 0 is the newest message.
package com.stfalcon.chatkit.messages;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.commons.models.MessageContentType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessagesListAdapter<MESSAGE extends IMessage> extends RecyclerView.Adapter<MessagesListAdapter.Holder> {
    public interface OnLoadMoreListener {
        void onLoadMore(int page, int totalItemsCount);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView text;
        final ImageView image;

        Holder(LinearLayout row, TextView text, ImageView image) {
            super(row);
            this.text = text;
            this.image = image;
        }
    }

    private final String senderId;
    private final ImageLoader imageLoader;
    private final List<MESSAGE> items = new ArrayList<>();
    private OnLoadMoreListener loadMoreListener;
    private RecyclerView list;

    public MessagesListAdapter(String senderId, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.imageLoader = imageLoader;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; }

    /** Called by MessagesList when the oldest message comes into view. */
    void loadMore() {
        // Here the page and count come from the message count at 20 per page (45 messages give
        // page 3, count 45), while ChatKit's scroll listener keeps its own page counter and counts
        // date header rows too.
        if (loadMoreListener != null) loadMoreListener.onLoadMore(items.size() / 20 + 1, items.size());
    }

    public void addToStart(MESSAGE message, boolean scroll) {
        // Unlike ChatKit, no date header row is inserted, so every position holds a message.
        items.add(0, message);
        notifyItemInserted(0);
        if (scroll && list != null) list.scrollToPosition(0);
    }

    /** Adds older messages; reverse flips the given order first. */
    public void addToEnd(List<MESSAGE> messages, boolean reverse) {
        // ChatKit reverses the caller's list in place, while this stub reverses a copy and leaves
        // the caller's list untouched.
        List<MESSAGE> add = new ArrayList<>(messages);
        if (reverse) Collections.reverse(add);
        int start = items.size();
        items.addAll(add);
        notifyItemRangeInserted(start, add.size());
    }

    public int getMessagesCount() { return items.size(); }

    @Override
    public int getItemCount() { return items.size(); }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) { list = recyclerView; }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad / 2, pad, pad / 2);
        ImageView image = new ImageView(parent.getContext());
        image.setAdjustViewBounds(true);
        image.setMaxHeight(pad * 25);
        TextView text = new TextView(parent.getContext());
        row.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(row, text, image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        MESSAGE m = items.get(position);
        // Rows here show no avatar and no time, while ChatKit shows the sender's avatar on
        // incoming messages and a time on each message.
        boolean own = m.getUser() != null && senderId != null && senderId.equals(m.getUser().getId());
        ((LinearLayout) holder.itemView).setGravity(own ? Gravity.END : Gravity.START);
        String url = m instanceof MessageContentType.Image ? ((MessageContentType.Image) m).getImageUrl() : null;
        holder.image.setVisibility(url != null ? View.VISIBLE : View.GONE);
        if (url != null && imageLoader != null) imageLoader.loadImage(holder.image, url, null);
        holder.text.setText(m.getText());
        holder.text.setVisibility(m.getText() != null ? View.VISIBLE : View.GONE);
    }
}
