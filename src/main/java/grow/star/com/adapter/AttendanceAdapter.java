/*
 * Fills attendance record rows for a list-style adapter. For each position it finds the class
 * name, class picture and the two check-in text views in the row, then writes the record's values
 * into them. The start line and the end line each combine a time with a status string, and the
 * class picture is loaded as a circle image with a fallback icon. A helper maps a numeric class
 * type to one of the attendance icons.
 */
package grow.star.com.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import grow.star.com.R;
import grow.star.com.model.AttendanceRecordMode;
import grow.star.com.utils.TextUtil;
import grow.star.com.utils.glide.GlideManager;

import java.util.List;

public class AttendanceAdapter extends IBaseAdapter<AttendanceRecordMode> {
    /**
     * Type codes compared in getDrawableBaseType, where each one selects its own icon.
     */
    private final int TYPE_MUSIC = 0;//音乐
    private final int TYPE_DANCE = 1;//舞蹈
    private final int TYPE_FIGHT = 2;//拳击
    private final int TYPE_BOOK = 3;//书法
    private final int TYPE_MAN = 4;//人
    private final int TYPE_ALL = 5;//所有

    public AttendanceAdapter(Context context, List<AttendanceRecordMode> mLists) {
        super(context, mLists);
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.item_atendance;
    }

    @Override
    public void getView(int position, View convertView) {
        TextView type = (TextView) findChildView(convertView, R.id.atten_class_type);
        TextView upInfo = (TextView) findChildView(convertView, R.id.atten_class_up_info);
        TextView downInfo = (TextView) findChildView(convertView, R.id.atten_class_down_info);
        ImageView head = (ImageView) findChildView(convertView, R.id.atten_class_img);
        AttendanceRecordMode item = getItem(position);

        String upTime = item.getStart_time();
        String downTime = item.getEnd_time();
        String upInfoStr = item.getStart_status();
        String downInfoStr = item.getEnd_status();

        // Builds the line as time, two tabs, then status, so a start time of 08:30 gives
        // "08:30\t\t" followed by the status. The status string is passed again as the second
        // argument, together with text_333.
        SpannableString sUp = TextUtil.setText(getContext(), upTime + "\t\t" + upInfoStr, upInfoStr, R.color.text_333);
        upInfo.setText(sUp);
        SpannableString sDn = TextUtil.setText(getContext(), downTime + "\t\t" + downInfoStr, downInfoStr, R.color.text_333);
        downInfo.setText(sDn);
        type.setText(item.getClass_name());
        GlideManager.loadCircleImage(getContext(), item.getClass_pic(), R.mipmap.atten_default, R.mipmap.atten_default, head);

    }

    /**
     * Maps a type code to an icon resource, and any code outside 0–5 falls back to atten_default.
     * Bounds are set to the drawable's minimum size because a drawable placed with
     * TextView.setCompoundDrawables is not drawn without bounds.
     */
    private Drawable getDrawableBaseType(int type) {
        int sourseId;
        if (type == TYPE_MUSIC) {
            sourseId = R.mipmap.atten_music;
        } else if (type == TYPE_BOOK) {
            sourseId = R.mipmap.atten_book;
        } else if (type == TYPE_DANCE) {
            sourseId = R.mipmap.atten_dance;
        } else if (type == TYPE_FIGHT) {
            sourseId = R.mipmap.atten_fight;
        } else if (type == TYPE_MAN) {
            sourseId = R.mipmap.atten_man;
        } else if (type == TYPE_ALL) {
            sourseId = R.mipmap.class_all;

        } else {
            sourseId = R.mipmap.atten_default;
        }
        Drawable drawable = getContext().getResources().getDrawable(sourseId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;

    }
}
