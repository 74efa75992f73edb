/*
 * Renders lock users as fixed-width avatar tiles and picks a name for each one. It shows "我" when
 * keyholder equals the given userId, and a masked name or account for other users unless is255 is
 * set. It adds "(未生效)" when a keytype "0" or "1" entry's start date is still in the future. An
 * entry with a null keyholder becomes the add tile.
 */
package com.landetia.home.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.utils.DateUtils;
import com.landetia.home.utils.ImageLoader;

import java.util.Date;
import java.util.List;

public class UserAdapter extends BaseQuickAdapter<LockUserBean, BaseViewHolder> {

    private int width;
    private Context context;
    /**
     * When true, other users' names show in full. The five-argument constructor sets it, the other
     * constructor leaves it false, and setIs255 changes it for later binds.
     */
    private boolean is255;
    private String userId;

    public UserAdapter(Context context, String userId, int width, List<LockUserBean> data) {
        super(R.layout.item_tool_user, data);
        this.context = context;
        this.width = width;
        this.userId = userId;
        is255 = false;
    }
    public UserAdapter(Context context, String userId, boolean is255,int width, List<LockUserBean> data) {
        super(R.layout.item_tool_user, data);
        this.context = context;
        this.width = width;
        this.userId = userId;
        this.is255 = is255;
    }

    public void setIs255(boolean is255) {
        this.is255 = is255;
    }

    @Override
    protected void onItemViewHolderCreated(BaseViewHolder viewHolder, int viewType) {
        viewHolder.itemView.getLayoutParams().width = width;
        super.onItemViewHolderCreated(viewHolder, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, LockUserBean item) {
        // A null keyholder marks the add entry, which has no user name, photo or status.
        if (item.getKeyholder() == null) {
            helper.setText(R.id.tv_name, "添加");
            helper.setText(R.id.tv_status, "");
            ImageLoader.load(context, R.mipmap.icon_tool_add, (ImageView) helper.findView(R.id.iv_head));
        } else {
            // keyholder is compared with equals, so the match is exact and case-sensitive.
            if(item.getKeyholder().equals(userId)){
                helper.setText(R.id.tv_name, "我");
            }else{
                if (TextUtils.isEmpty(item.getUsername())) {
                    // With no user name, the account is masked by dropping its first six
                    // characters: "13800001234" shows "*01234". An account shorter than six
                    // characters makes substring throw.
                    helper.setText(R.id.tv_name, String.format("*%s", item.getUseraccount().substring(6)));
                } else {
                    if (is255) {
                        helper.setText(R.id.tv_name, item.getUsername());
                    } else {
                        // Drops only the first character, so "Alice" shows "*lice".
                        helper.setText(R.id.tv_name, String.format("*%s", item.getUsername().substring(1)));
                    }
                }
            }
            ImageLoader.load(context, item.getHeadphoto(), R.mipmap.icon_default, (ImageView) helper.findView(R.id.iv_head));

            //显示是否生效
            if (item.getKeytype() != null && (item.getKeytype().equals("1") || item.getKeytype().equals("0"))) {
                Date now = new Date();
                // startdate is parsed by DateUtils.strToDateLong, and the tag shows only while
                // that moment is strictly after the current time.
                Date startDate = DateUtils.strToDateLong(item.getStartdate());
                boolean isUp = startDate.after(now);
                if (isUp) {
                    helper.setText(R.id.tv_status, "(未生效)");
                } else {
                    helper.setText(R.id.tv_status, "");
                }
            } else {
                helper.setText(R.id.tv_status, "");
            }
        }
    }
}
