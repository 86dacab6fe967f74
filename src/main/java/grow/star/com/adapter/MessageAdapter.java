/*
 * Lists messages in a RecyclerView built on ICRecyclerAdapter, which splits rows into basic items
 * and a footer type. Messages build up in an internal list through addItem, are emptied by
 * clearItem, and are marked read by setMessageState; each of these calls notifyDataSetChanged so
 * every row is rebound. At bind time a row shows title, content and time, an unread marker when
 * isRead is "0", and a bottom label on the last message only. An optional listener receives the
 * clicked message and the position it was bound at.
 */
package grow.star.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import grow.star.com.R;
import grow.star.com.model.MessageItem;
import grow.star.com.recycler.ICRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends ICRecyclerAdapter {
    private List<MessageItem> listMessage = new ArrayList<>();

    /**
     * Optional click callback; when null, no click handler is attached to newly bound rows.
     */
    private OnRecycleItemClickListener listener;

    public OnRecycleItemClickListener getListener() {
        return this.listener;
    }


    public void setListener(OnRecycleItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getBasicItemViewType(int position) {
        // Positions inside the message list are type 0 and anything beyond is the footer; with 3
        // messages, positions 0 to 2 are items and position 3 is TYPE_FOOTER.
        return position < listMessage.size() ? 0 : TYPE_FOOTER;
    }


    @Override
    public int getBasicItemCount() {
        return listMessage.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Every view type this method is asked for gets the message layout; attachToRoot is false
        // so the parent only supplies layout params.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_message_item, parent, false);
        return new PersonViewHolder(v);
    }


    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Positions past the list are skipped, so they are never cast to PersonViewHolder or read
        // from the list.
        if (position < listMessage.size()) {
            PersonViewHolder pvh = (PersonViewHolder) holder;
            final MessageItem messageItem = listMessage.get(position);
            pvh.tvTitle.setText(messageItem.getTitle());
            pvh.tvContent.setText(messageItem.getContent());
            pvh.tvTime.setText(messageItem.getTime());
            // Any value other than "0" hides the marker; a null isRead throws here.
            if (messageItem.getIsRead().equals("0")) {
                pvh.ivRead.setVisibility(View.VISIBLE);
            } else {
                pvh.ivRead.setVisibility(View.GONE);
            }
            // Only the final message shows the bottom label; with 5 messages that is position 4,
            // and both branches are set because holders are reused.
            if (position == listMessage.size() - 1) {
                pvh.tvBottom.setVisibility(View.VISIBLE);
            } else {
                pvh.tvBottom.setVisibility(View.GONE);
            }

            // The listener is attached only while a row is bound, so one set later takes effect
            // after the next rebind such as notifyDataSetChanged.
            if (listener != null) {
                pvh.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the message and position captured at bind time.
                        listener.OnClick(messageItem, position);
                    }
                });
            }
        }
    }


    /**
     * Appends without checking for duplicates and rebinds the whole list.
     */
    public void addItem(List<MessageItem> list) {
        listMessage.addAll(list);
        notifyDataSetChanged();
    }

    public void clearItem() {
        listMessage.clear();
        notifyDataSetChanged();
    }

    /**
     * Every entry whose id equals the given item's id is set to "1"; the given item itself is not
     * changed unless it is the same object.
     */
    public void setMessageState(MessageItem item) {
        for (int i = 0; i < listMessage.size(); i++) {
            if (listMessage.get(i).getId().equals(item.getId())) {
                listMessage.get(i).setIsRead("1");
            }
        }
        notifyDataSetChanged();
    }

    protected class PersonViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvBottom;
        private ImageView ivRead;
        private ImageView ivPic;
        /**
         * Holds the child with id item_view and hides the inherited itemView, so clicks attach to
         * that child rather than the row root.
         */
        private View itemView;

        public PersonViewHolder(View parent) {
            super(parent);
            itemView = parent.findViewById(R.id.item_view);
            tvTitle = (TextView) parent.findViewById(R.id.tvTitleForMessageListItem);
            tvContent = (TextView) parent.findViewById(R.id.tvContentForMessageLiseItem);
            tvTime = (TextView) parent.findViewById(R.id.tvTimeForMessageListItem);
            ivPic = (ImageView) parent.findViewById(R.id.ivPicForMessageListItem);
            tvBottom = (TextView) parent.findViewById(R.id.tvBottomForListItemMessage);
            ivRead = (ImageView) parent.findViewById(R.id.ivRead);
        }
    }

    /**
     * Receives the clicked message and the adapter position it was bound at.
     */
    public interface OnRecycleItemClickListener {
        void OnClick(MessageItem item, int position);
    }
}
