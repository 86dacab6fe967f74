/*
 * A ListView BaseAdapter that shows a list of New articles using the ViewHolder pattern. Each row
 * shows content, time, read count, title and a thumbnail. A bottom view is visible only on the
 * last row. Tapping a row opens WebviewActivity with that article's id. getItem and getItemId
 * return fixed null and 0, so ListView callbacks get no item data.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import grow.star.com.R;
import grow.star.com.model.New;
import grow.star.com.utils.glide.GlideManager;
import grow.star.com.webview.WebviewActivity;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends BaseAdapter {
    /**
     * The initial empty list is replaced by the constructor argument, which is held as given.
     */
    private List<New> informationList = new ArrayList<New>();
    private Context mContext;
    public InformationAdapter(Context context, List<New> list) {
        this.informationList = list;
        this.mContext = context;
    }
    @Override
    public int getCount() {
        return informationList.size();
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
        ViewHolder holder;
        // New rows are inflated and their child views cached in a holder stored as the tag;
        // recycled rows reuse that holder.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.list_information_item, null);
            holder = new ViewHolder();
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitleForListItem);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tvTimeForListItem);
            holder.tvContent = (TextView) convertView.findViewById(R.id.tvInformationContextForListItem);
            holder.ivInformationImage = (ImageView) convertView.findViewById(R.id.tvColumnImageForListItem);
            holder.tvReadCount = (TextView) convertView.findViewById(R.id.tvReadCountForListItem);
            holder.tvBottom = (TextView) convertView.findViewById(R.id.tvBottomForListItemInformation);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvContent.setText(informationList.get(position).getContent());
        holder.tvTime.setText(informationList.get(position).getAddtime());
        // The visit count is joined with the "人阅读过" suffix to form the label.
        holder.tvReadCount.setText(informationList.get(position).getVisit_count() + "人阅读过");
        holder.tvTitle.setText(informationList.get(position).getTitle());
        // The same default mipmap is passed twice to GlideManager.loadImage alongside the
        // thumbnail.
        GlideManager.loadImage(mContext, informationList.get(position).getThumbnails(), R.mipmap.article_default, R.mipmap.article_default, holder.ivInformationImage);
        // Because rows are recycled, visibility is set both ways so a reused last row does not
        // keep its bottom view.
        if (position == informationList.size()-1){
            holder.tvBottom.setVisibility(View.VISIBLE);
        }else {
            holder.tvBottom.setVisibility(View.GONE);
        }
        // The listener is set again on every bind so its captured position matches the row now
        // shown.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, WebviewActivity.class);
                intent.putExtra(WebviewActivity.ARTICLE_ID,informationList.get(position).getArticle_id());
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
    public final class ViewHolder{
        public TextView tvTitle;
        public TextView tvContent;
        public ImageView ivInformationImage;
        public TextView tvReadCount;
        public TextView tvTime;
        public TextView tvBottom;
    }
}
