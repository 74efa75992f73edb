/*
 * Binds each AiKeyData to a row of the key list: a title taken from the remarks or, when they are
 * empty, the lock name, then the expiry time, address, remaining key count and battery level. A
 * warning strip appears only for keys that expire within the next seven days.
 */
package com.landetia.home.ui.main.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.utils.DateUtils;

import java.util.List;
import java.util.Locale;

public class KeyAdapter extends BaseQuickAdapter<AiKeyData, BaseViewHolder> {

    public KeyAdapter(List<AiKeyData> data) {
        super(R.layout.fragment_key, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AiKeyData item) {
        if (!TextUtils.isEmpty(item.getRemarks())) {
            helper.setText(R.id.tv_home_num, item.getRemarks());
        } else {
            helper.setText(R.id.tv_home_num, item.getLockname());
        }
        helper.setText(R.id.tv_expire_time, String.format("有效期至 %s", DateUtils.DateToString(item.getExpireDate(), "yyyy-MM-dd HH:mm")));
        helper.setText(R.id.tv_address, item.getAddress());
        // Shows one less than holdkeynum, so a holdkeynum of 3 displays "剩余钥匙 2".
        helper.setText(R.id.tv_key, String.format(Locale.CHINA, "剩余钥匙 %d", item.getHoldkeynum() - 1));
        // A negative power prints as "--%", and any other value prints as is, so 80 gives "80%";
        // the doubled percent sign emits a literal '%'.
        helper.setText(R.id.tv_battery, String.format("%s%%", item.getPower() < 0 ? "--" : item.getPower()));

        //是否过期提示
        long mis = item.getExpireDate().getTime() - System.currentTimeMillis();
        // The window is 7*24*60*60*1000 = 604,800,000 ms, which still fits in int arithmetic. Keys
        // already expired (mis <= 0) and keys whose keytype is 1 get no warning. getExpireDate
        // must be non-null, because getTime is called on it.
        if  (mis > 0 && mis <= 7*24*60*60*1000 && item.getKeytype() != 1) {
            helper.setVisible(R.id.ll_expire_tips, true);
            helper.setText(R.id.tv_expire_tips, String.format("您的钥匙将于%s过期！如有问题请及时与房东联系。", DateUtils.DateToString(item.getExpireDate(), "yyyy-MM-dd HH:mm")));
        } else {
            helper.setVisible(R.id.ll_expire_tips, false);
        }
    }
}
