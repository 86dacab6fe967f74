/*
 * Wraps a subclass's item list with an optional trailing footer row that shows a progress bar and
 * hint text for the refreshing, no-more-data or blank states. Subclasses supply counts, view
 * types, holders and binding through the abstract Basic and Item methods. The adapter adds one row
 * to the count whenever a footer state other than hidden is set. onCreateViewHolder and
 * onBindViewHolder send the TYPE_FOOTER view type to a private holder inflated from
 * custom_bottom_progressbar and pass every other type to the subclass.
 */
package grow.star.com.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import grow.star.com.R;

/**
 * The class extends the raw Adapter type, so VH only types the abstract item methods. The cast in
 * onBindViewHolder is unchecked, so a holder of the wrong type fails only inside the subclass's
 * bind call.
 */
public abstract class ICRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
    /**
     * Integer.MIN_VALUE marks the footer type; subclass view types must never use this value, or
     * their rows get the footer holder.
     */
    public static final int TYPE_FOOTER = Integer.MIN_VALUE;

    /**
     * Hint string resources for each footer state, defaulting to the load_more strings. Only the
     * blank hint may be null, because the other two are unboxed into TextView.setText(int).
     */
    private Integer refreshingHintResId = R.string.load_more_refreshing_default;
    private Integer noMoreDataHintResId = R.string.load_more_no_more_data_default;
    private Integer blankHintResId = R.string.load_more_blank_default;
    /**
     * footerState starts null and hasFooter starts false until setFooterState is first called. A
     * footer holder bound before then throws NullPointerException from the switch on a null enum.
     */
    private FooterState footerState;
    private boolean hasFooter;

    /**
     * True only in the refreshing state; hidden, no-more-data, blank and the initial null state
     * all return false.
     */
    public boolean isLoading() {
        return footerState == FooterState.FOOTER_STATE_REFRESHING;
    }

    /**
     * Keeps hasFooter in step with the state: hidden drops the extra row and every other state
     * adds it. Nothing is notified here, so the changed getItemCount shows on screen only after
     * the caller triggers a notify call.
     */
    protected void setFooterState(FooterState state) {
        footerState = state;
        switch (state) {
            case FOOTER_STATE_HIDDEN:
                hasFooter = false;
                break;
            case FOOTER_STATE_REFRESHING:
            case FOOTER_STATE_NO_MORE_DATA:
            case FOOTER_STATE_BLANK:
                hasFooter = true;
                break;
        }
    }

    /**
     * Passing FOOTER_STATE_HIDDEN changes nothing, since a hidden footer shows no text. A new hint
     * appears only when the footer is next bound.
     */
    public void setHintForState(Integer hintResId, FooterState state) {
        switch (state) {
            case FOOTER_STATE_REFRESHING:
                refreshingHintResId = hintResId;
                break;
            case FOOTER_STATE_NO_MORE_DATA:
                noMoreDataHintResId = hintResId;
                break;
            case FOOTER_STATE_BLANK:
                blankHintResId = hintResId;
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // TYPE_FOOTER is checked first, so the subclass never creates a holder for it. The inflate
        // call passes attachToRoot false, so the RecyclerView adds the row itself while the
        // parent's layout params still apply.
        if (viewType == TYPE_FOOTER) {
            // 底部Loading
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.custom_bottom_progressbar, parent, false);
            holder = new LoadMoreFooterViewHolder(view);
        } else {
            holder = onCreateItemViewHolder(parent, viewType);
        }
        return holder;
    }

    public abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are recognised by their class rather than their position, so whichever
        // row received the footer view type is bound from footerState.
        if (holder instanceof LoadMoreFooterViewHolder) {
            LoadMoreFooterViewHolder footerViewHolder = (LoadMoreFooterViewHolder) holder;
            switch (footerState) {
                case FOOTER_STATE_HIDDEN:
                    // Only the hidden state hides the whole row; the other branches set only the
                    // progress bar and text visibility.
                    footerViewHolder.view.setVisibility(View.GONE);
                    break;
                case FOOTER_STATE_REFRESHING:
                    footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                    footerViewHolder.textView.setVisibility(View.VISIBLE);
                    footerViewHolder.textView.setText(refreshingHintResId);
                    break;
                case FOOTER_STATE_NO_MORE_DATA:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    footerViewHolder.textView.setVisibility(View.VISIBLE);
                    footerViewHolder.textView.setText(noMoreDataHintResId);
                    break;
                case FOOTER_STATE_BLANK:
                    footerViewHolder.progressBar.setVisibility(View.GONE);
                    // A null blank hint hides the text as well, which leaves an empty footer row.
                    if (blankHintResId == null) {
                        footerViewHolder.textView.setVisibility(View.GONE);
                    } else {
                        footerViewHolder.textView.setVisibility(View.VISIBLE);
                        footerViewHolder.textView.setText(blankHintResId);
                    }
                    break;
            }
        } else {
            onBindItemViewHolder((VH) holder, position);
        }
    }

    public abstract void onBindItemViewHolder(VH holder, int position);

    /**
     * The footer slot gets no special handling here. With a footer shown, getBasicItemViewType
     * receives position getBasicItemCount() and must return TYPE_FOOTER for it, or no footer
     * holder is created.
     */
    @Override
    public int getItemViewType(int position) {
        return getBasicItemViewType(position);
    }

    public abstract int getBasicItemViewType(int position);

    @Override
    public int getItemCount() {
        // Example: 10 items with a refreshing footer give 11 rows, with the footer at position 10;
        // a hidden footer gives 10 rows.
        return getBasicItemCount() + (hasFooter ? 1 : 0);
    }

    public abstract int getBasicItemCount();

    @Override
    public long getItemId(int position) {
        // IDs equal positions, so a row's ID changes whenever rows before it are inserted or
        // removed.
        return position;
    }

    /**
     * Looks up its two child views once at creation. The layout must contain bottom_progress_bar
     * and tvLoadMore, or these fields are null and binding fails.
     */
    private static class LoadMoreFooterViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public ProgressBar progressBar;
        public TextView textView;

        public LoadMoreFooterViewHolder(View view) {
            super(view);
            this.view = view;
            progressBar = (ProgressBar) view.findViewById(R.id.bottom_progress_bar);
            textView = (TextView) view.findViewById(R.id.tvLoadMore);
        }
    }

    /**
     * Hidden removes the footer row; the other three each add it and differ only in what
     * onBindViewHolder shows.
     */
    public enum FooterState {
        FOOTER_STATE_HIDDEN, FOOTER_STATE_REFRESHING, FOOTER_STATE_NO_MORE_DATA, FOOTER_STATE_BLANK
    }
}
