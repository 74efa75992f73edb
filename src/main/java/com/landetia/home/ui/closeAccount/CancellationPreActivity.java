package com.landetia.home.ui.closeAccount;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.core.bean.settings.RegulationBean;
import com.landetia.home.ui.closeAccount.contract.CancellationPreContract;
import com.landetia.home.ui.closeAccount.presenter.CancellationPrePresenter;

import java.util.ArrayList;
import java.util.List;

public class CancellationPreActivity extends BaseActivity<CancellationPrePresenter>
        implements CancellationPreContract.View {

    @BindView(R.id.rv_regulation)
    RecyclerView rvRegulation;

    private ArrayList<RegulationBean> regulations = new ArrayList<>();
    private CommonAdapter commonAdapter;

    /**
     * Starts at 1, so pressing next before loadRegulation has answered opens the regulation screen
     * with the items loaded so far, possibly none.
     */
    private int status = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_pre;
    }

    @Override
    protected void initEventAndData() {
        rvRegulation.setLayoutManager(new LinearLayoutManager(this));
        commonAdapter = new CommonAdapter();
        rvRegulation.setAdapter(commonAdapter);

        mPresenter.checkRegulation();
    }

    @OnClick({R.id.navigation_bar_btn_back,
            R.id.btn_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.btn_next:
                if (status == 0) {
                    startActivity(new Intent(this, CancellationActivity.class));
                } else {
                    Intent intent = new Intent(this, CancellationRegulationActivity.class);
                    // The list travels as a Parcelable array list under the key "regulations".
                    intent.putParcelableArrayListExtra("regulations", regulations);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void loadRegulation(int status, List<RegulationBean> beans) {
        this.status = status;
        // Items are appended to the same list the adapter holds, so notifyDataSetChanged is enough
        // to show them.
        regulations.addAll(beans);
        commonAdapter.notifyDataSetChanged();
    }

    class CommonAdapter extends BaseQuickAdapter<RegulationBean, BaseViewHolder> {

        public CommonAdapter() {
            // Passes the activity's own list as the adapter's data, which is what lets
            // loadRegulation update it in place.
            super(R.layout.item_cancellation_regulation, regulations);
        }

        @Override
        protected void convert(BaseViewHolder helper, RegulationBean item) {
            helper.setText(R.id.tv_detail, item.getTitle());
        }
    }
}
