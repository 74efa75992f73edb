/*
 * Lists the regulation entries that block account cancellation. initEventAndData reads the
 * parcelable list passed under the intent key "regulations" and keeps only the entries whose state
 * is not 0. It shows each kept entry's title and message in a vertical RecyclerView. The back
 * button, bound through Butter Knife, only finishes the screen.
 */
package com.landetia.home.ui.closeAccount;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.AbstractSimpleActivity;
import com.landetia.home.core.bean.settings.RegulationBean;
import com.landetia.home.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class CancellationRegulationActivity extends AbstractSimpleActivity {

    @BindView(R.id.rv_regulation)
    RecyclerView rvRegulation;

    @Override
    protected void onViewCreated() {

    }

    @Override
    protected void initToolbar() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.app_color_theme_white);
    }

    @Override
    protected void initEventAndData() {
        // The extra must be present: getParcelableArrayListExtra returns null when the key is
        // missing, and data.size() would then throw.
        List<RegulationBean> data = getIntent().getParcelableArrayListExtra("regulations");
        List<RegulationBean> violation = new ArrayList<>(data.size());
        for (RegulationBean bean : data) {
            // Entries with state 0 are dropped. For states 0, 2, 0 only the second entry is shown,
            // and if every state is 0 the list stays empty.
            if (bean.getState() != 0) {
                violation.add(bean);
            }
        }
        rvRegulation.setLayoutManager(new LinearLayoutManager(this));
        // The adapter wraps the filtered list. Each row uses item_cancellation_violation and fills
        // its title and detail views from getErrortitle and getMessage.
        BaseQuickAdapter adapter = new BaseQuickAdapter<RegulationBean, BaseViewHolder>(R.layout.item_cancellation_violation, violation) {
            @Override
            protected void convert(BaseViewHolder helper, RegulationBean item) {
                helper.setText(R.id.title, item.getErrortitle());
                helper.setText(R.id.tv_detail, item.getMessage());
            }
        };
        rvRegulation.setAdapter(adapter);
    }

    @OnClick({R.id.navigation_bar_btn_back})
    public void onClick(View v) {
        // Only the back button is routed here, so every other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_regulation;
    }
}
