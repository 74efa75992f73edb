/*
 * Shows shortcut tiles in which each ResBean supplies a caption and an image resource, and every
 * item view is forced to the width passed to the constructor.
 */
package com.landetia.home.ui.main.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.core.bean.ResBean;

import java.util.List;

public class ShortCutAdapter extends BaseQuickAdapter<ResBean, BaseViewHolder> {
    private int width;
    private Context context;
    /**
     * Stays -1 until setShortCutType is called; the adapter only stores this value for callers and
     * never uses it when binding.
     */
    private int shortCutType = -1;

    public ShortCutAdapter(Context context, int width, List<ResBean> datas) {
        super(R.layout.item_shortcut, datas);
        this.width = width;
        this.context = context;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        // Applied before super on each newly created holder. The item layout must already carry
        // layout params here, because the width is written straight into them.
        viewHolder.itemView.getLayoutParams().width = width;
        super.onItemViewHolderCreated(viewHolder, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResBean item) {
        helper.setText(R.id.tv_shortcut, item.getDescription());
        helper.setImageResource(R.id.iv_shortcut, item.getResId());
    }

    public int getShortCutType() {
        return shortCutType;
    }

    public void setShortCutType(int shortCutType) {
        this.shortCutType = shortCutType;
    }
}
