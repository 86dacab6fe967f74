/*
 * Paged message list for the current child, shown in ICRecyclerView with pull-to-refresh.
 * index_size is the 1-based page to request next, and page_size fixes 10 items per page. A refresh
 * resets to page 1 and clears the adapter, load-more asks for the next page, and each reply either
 * advances the page or marks the end. Tapping an item marks it read in the adapter and opens
 * MessageDetailActivity with its type and id.
 */
package grow.star.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.adapter.MessageAdapter;
import grow.star.com.app.APP;
import grow.star.com.base.BaseActivity;
import grow.star.com.http.HttpMethods;
import grow.star.com.model.MessageItem;
import grow.star.com.recycler.ICRecyclerView;
import grow.star.com.subscribers.BaseObserver;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {

	@BindView(R.id.swipe_refresh_layout)
	SwipeRefreshLayout swipeRefreshLayout;

	@BindView(R.id.empty_view)
	View emptyView;

	@BindView(R.id.recycler_view)
	ICRecyclerView recyclerView;
	private MessageAdapter messageAdapter;
	private List<MessageItem> messageItemList = new ArrayList<>();
	/**
	 * Advanced only after a full page arrives, so after a short page it still points at the last
	 * page asked for.
	 */
	private int index_size = 1;
	private int page_size = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_list);
		setActionBarTitle(getString(R.string.text_message_list));
		setActionBarLeftImg(R.mipmap.iv_back, true);
		init();
		getMessageList(true);
	}

	private void init() {

		messageAdapter = new MessageAdapter();
		recyclerView.setAdapter(messageAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setEmptyView(emptyView);
		recyclerView.setSwipeRefreshLayout(swipeRefreshLayout);
		recyclerView.setActionHandler(new ICRecyclerView.RecyclerActionHandler() {
			@Override
			public void onRefresh() {
				super.onRefresh();
				// Reloading is delayed 500 ms through a Handler.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						index_size = 1;
						messageAdapter.clearItem();
						getMessageList(true);
					}
				}, 500);
			}

			@Override
			public void onLoadMore() {
				super.onLoadMore();
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						getMessageList(false);
					}
				}, 500);
			}
		});
		messageAdapter.setListener(new MessageAdapter.OnRecycleItemClickListener() {
			@Override
			public void OnClick(MessageItem item, int position) {
				messageAdapter.setMessageState(item);
				Intent intent = new Intent(MessageListActivity.this, MessageDetailActivity.class);
				// parseInt throws on a non-numeric type; numbers outside 1 to 4 make the detail
				// screen toast and close.
				intent.putExtra(MessageDetailActivity.TYPE, Integer.parseInt(item.getType()));
				intent.putExtra(MessageDetailActivity.MESSAGE_ID, item.getId());
				startActivity(intent);
			}
		});
	}

	private void getMessageList(final boolean isRef) {
		request(HttpMethods.getApi().getMessageList(APP.getInstance().getChild().getChild_id(), index_size + "", page_size + ""), new BaseObserver<List<MessageItem>>(MessageListActivity.this, swipeRefreshLayout) {
			@Override
			public void onNext(List<MessageItem> list) {
				// For a refresh and for the first load, the reply replaces the list rather than
				// being appended to it.
				if (isRef)
					messageAdapter.clearItem();
				// Only an empty first page shows the empty view; an empty later page adds nothing
				// and reports no more data.
				if (index_size == 1 && list.size() == 0) {
					recyclerView.showEmptyView(true);
				} else {
					messageAdapter.addItem(list);
					// A full page means more may follow, so the next page number is kept.
					// With 25 messages, pages 1 and 2 are full and page 3 returns 5, which ends
					// paging.
					if (list.size() == page_size) {
						index_size++;
						recyclerView.showLoadMore();
					} else {
						recyclerView.showNoMoreData();
					}
				}
				swipeRefreshLayout.setRefreshing(false);
			}
		});
	}
}
