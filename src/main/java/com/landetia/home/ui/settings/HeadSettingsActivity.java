/*
 * Lets the logged-in account pick one avatar picture from a grid and submit it. initEventAndData
 * loads the account's picture strings from the presenter's data manager and shows them in a
 * three-column grid. It tracks one selected index in currentPosition, which both the click handler
 * and the adapter's convert read. Confirm passes the selected string to the presenter. setSuccess
 * then posts a HeadSetEvent on RxBus and finishes the screen once the dialog is dismissed.
 */
package com.landetia.home.ui.settings;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.event.HeadSetEvent;
import com.landetia.home.ui.settings.contract.HeadSettingsContract;
import com.landetia.home.ui.settings.presenter.HeadSettingsPresenter;
import com.landetia.home.utils.DisplayUtils;
import com.landetia.home.utils.ImageLoader;

import java.util.List;

public class HeadSettingsActivity extends BaseActivity<HeadSettingsPresenter> implements
    HeadSettingsContract.View {

    @BindView(R.id.rv_heads)
    RecyclerView rv_heads;
    @BindView(R.id.btn_confirm)
    Button btn_confirm;

    /**
     * Picture strings for the current account; the adapter shows this same list, and onClick
     * indexes into it with currentPosition.
     */
    List<String> headStrs;
    /**
     * Index of the selected picture, or -1 when nothing is selected.
     */
    private int currentPosition = -1;

    @Override
    protected void initEventAndData() {
        headStrs = mPresenter.getDataManager().getHeadPictures(mPresenter.getLoginAccount());
        HeadAdapter headAdapter = new HeadAdapter(this, headStrs);
        headAdapter.addChildClickViewIds(R.id.siv_head);
        // Example: with item 2 selected, tapping item 5 sets currentPosition to 5, enables
        // confirm, and redraws items 2 and 5 so their check icons swap. Tapping 5 again resets it
        // to -1 and disables confirm.
        headAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            int previousPosition = currentPosition;
            currentPosition = position;
            // Tapping the selected head again clears the selection
            if (previousPosition == position) {
                currentPosition = -1;
                btn_confirm.setEnabled(false);
                headAdapter.notifyItemChanged(position);
                return;
            }
            btn_confirm.setEnabled(true);
            // Skipped when previousPosition is -1, since there is no earlier item to redraw.
            if (previousPosition >= 0) {
                headAdapter.notifyItemChanged(previousPosition);
            }
            headAdapter.notifyItemChanged(currentPosition);
        });
        rv_heads.setLayoutManager(new GridLayoutManager(this, 3));
        rv_heads.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Positions 0 to 2 form the first row of the three-column grid, so they get a 20dp
                // top gap instead of 10dp.
                if (parent.getChildAdapterPosition(view) < 3) {
                    outRect.top = DisplayUtils.dp2px(HeadSettingsActivity.this, 20);
                } else {
                    outRect.top = DisplayUtils.dp2px(HeadSettingsActivity.this, 10);
                }
                outRect.bottom = DisplayUtils.dp2px(HeadSettingsActivity.this, 10);
                outRect.left = DisplayUtils.dp2px(HeadSettingsActivity.this, 12);
                outRect.right = DisplayUtils.dp2px(HeadSettingsActivity.this, 12);
            }
        });
        // With no item animator, notifyItemChanged swaps the check icon in place instead of
        // animating the cell change.
        rv_heads.setItemAnimator(null);
        rv_heads.setAdapter(headAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_head_settings;
    }

    @OnClick({R.id.navigation_bar_btn_back, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_bar_btn_back:
                finish();
                break;
            case R.id.btn_confirm:
                // Relies on confirm being enabled only after a selection, because currentPosition
                // must be a valid list index here.
                mPresenter.submitHeadUrl(headStrs.get(currentPosition));
                break;
        }
    }

    @Override
    public void setSuccess(boolean success) {
        // The event is posted before the dialog appears, and the screen finishes only when the
        // dialog is dismissed.
        RxBus.getDefault().post(new HeadSetEvent());
        showNormal("设置成功", dialogInterface -> finish());
    }

    /**
     * An inner class, so convert can read the activity's currentPosition directly.
     */
    class HeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        private Context context;

        public HeadAdapter(Context context, List<String> list) {
            super(R.layout.item_head, list);
            this.context = context;
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            ImageView siv_head = helper.findView(R.id.siv_head);
            ImageLoader.load(context, item, siv_head);
            // The icon follows the selected index, which is why the click handler redraws both the
            // old and the new positions.
            if (currentPosition == helper.getAdapterPosition()) {
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_check_head);
            } else {
                helper.setImageResource(R.id.iv_select, R.mipmap.icon_uncheck_head);
            }
        }

    }

}
