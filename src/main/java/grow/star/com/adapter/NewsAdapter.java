/*
 * Supplies news titles to a list widget through BaseAdapter. setNewsAdapter replaces the internal
 * list's contents and notifies the widget. getView reuses row views through a holder kept in the
 * view tag, shows the title, shows the top label on the first row only, and on click opens
 * WebviewActivity with that row's article id. getItem and getItemId return null and 0, so the news
 * data is reachable only through the rows this adapter builds.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import grow.star.com.R;
import grow.star.com.model.New;
import grow.star.com.webview.WebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends BaseAdapter {
    private List<New> listNews = new ArrayList<>();
    private Context mContext;

    public NewsAdapter(Context context) {
        mContext = context;
    }


    public void setNewsAdapter(List<New> list) {
        // Cleared before adding, so each call replaces the list rather than appending to it.
        listNews.clear();
        if (listNews != null) {
            listNews.addAll(list);
        } else {
            listNews = new ArrayList<>();
            listNews.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listNews.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        PersonViewHolder pvh = null;
        // A holder is built only for a freshly inflated row and stored as its tag; recycled rows
        // get theirs back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_new_item, null);
            pvh = new PersonViewHolder();
            pvh.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
            pvh.linearLayout = (LinearLayout) convertView.findViewById(R.id.linearNews);

            pvh.tvTop = (TextView) convertView.findViewById(R.id.tvTopForNewsItem);
            convertView.setTag(pvh);
        } else {
            pvh = (PersonViewHolder) convertView.getTag();
        }
        // Index into the current list, so position must be below getCount.
        New newItem = listNews.get(position);
        pvh.tvTitle.setText(newItem.getTitle());
        // Only the first row shows the top label; the else branch resets recycled rows that had it
        // visible.
        if (position == 0) {
            pvh.tvTop.setVisibility(View.VISIBLE);
        } else {
            pvh.tvTop.setVisibility(View.GONE);
        }
        // Replaced on every bind so a recycled row opens the article for its current position; the
        // list is read again when the click happens.
        pvh.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebviewActivity.class);
                intent.putExtra(WebviewActivity.ARTICLE_ID, listNews.get(position).getArticle_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }


    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    protected class PersonViewHolder {
        private TextView tvTitle;
        private LinearLayout linearLayout;
        private TextView tvTop;
    }

}
