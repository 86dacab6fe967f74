/*
 * Binds a subclass's annotated fields to views inside itemView while each holder is constructed,
 * so subclasses need no lookups of their own.
 */
package grow.star.com.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView 的 ViewHolder 基类，创建时用 ButterKnife 绑定子类的控件
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
