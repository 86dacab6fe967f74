/*
 * Shows a list of chat groups as rows of avatar, name and member count, and opens a group
 * conversation when a row is tapped. The base recycler adapter is given the row layout, a holder
 * factory, a click handler and a bind step. The bind step reads each GroupMode and fills the
 * holder's three views.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import grow.star.com.R;
import grow.star.com.model.GroupMode;
import grow.star.com.utils.glide.GlideManager;

import io.rong.imkit.RongIM;

import java.util.List;

public class AddressAdapter extends IBaseRecyclerAdapter<AddressAdapter.AddressViewHolder, GroupMode> {
    public AddressAdapter(Context context, List<GroupMode> list) {
        super(context, list);

    }

    @Override
    int setLayoutId() {
        return R.layout.item_address;
    }

    @Override
    AddressViewHolder getViewHolder(View view) {
        return new AddressViewHolder(view);
    }

    @Override
    OnRecyclerItemClicker<GroupMode> addItemClicker() {
        return new OnRecyclerItemClicker<GroupMode>() {
            @Override
            public void onItemClick(View v, GroupMode item, int position) {
                RongIM.getInstance().startGroupChat(getContext(),item.getGroup_id(), item.getGroup_name());

            }
        };
    }

    @Override
    void onBindViewHolderImpl(AddressViewHolder holder, int position) {
        final GroupMode item = getItem(position);
        // The count is shown with 人 appended, so a count of 12 becomes "12人".
        holder.count.setText(item.getGroup_count()+"人");
        GlideManager.loadCircleImage(getContext(), item.getGroup_img(), R.mipmap.iv_def_head, R.mipmap.iv_def_head, holder.head);
        holder.name.setText(item.getGroup_name());
    }

    class AddressViewHolder extends BaseViewHolder {
        @BindView(R.id.group_count)
        TextView count;

        @BindView(R.id.group_head)
        ImageView head;

        @BindView(R.id.group_name)
        TextView name;

        public AddressViewHolder(View itemView) {
            super(itemView);
        }
    }
}
