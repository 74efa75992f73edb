/*
 * Screen that searches keys as the user types and lists the matches, grouped under section
 * headers, in a RecyclerView. Each text change goes to the presenter's searchKes, which answers
 * through refreshKeys, while stored queries come back through history and addHistory as tags. When
 * the list has no items the adapter shows an inflated history view, which also serves as the
 * no-match message once text is entered. Tapping an unlock button saves the query to history and
 * opens the unlock dialog. A successful UnlockEvent on the RxBus then updates the matching item's
 * flag and power in place.
 */
package com.landetia.home.ui.main;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.lujun.androidtagview.TagContainerLayout;
import co.lujun.androidtagview.TagView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.landetia.home.R;
import com.landetia.home.base.activity.BaseActivity;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.core.bean.aikey.SearchData;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.UnlockEvent;
import com.landetia.home.ui.lock.LockManagerActivity;
import com.landetia.home.ui.main.contract.SearchContract;
import com.landetia.home.ui.main.fragment.UnlockUtil;
import com.landetia.home.ui.main.presenter.SearchPresenter;
import com.landetia.home.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchPresenter> implements SearchContract.View {
    @BindView(R.id.edt_key_word)
    EditText edt_key_word;

    @BindView(R.id.tv_clean)
    ImageView tv_clean;
    @BindView(R.id.rv_lock)
    RecyclerView rv_lock;
    /**
     * These three are not bound by annotation; initEventAndData takes them from the inflated
     * empty-search view, so they stay null until it runs.
     */
    TextView tv_tips;
    ConstraintLayout ll_history;
    TagContainerLayout tagContainerLayout;


    /**
     * The adapter holds the same list instance as searchDataList, so refreshKeys changes this list
     * in place and then notifies, rather than handing over a new list.
     */
    MultipleItemQuickAdapter multipleItemQuickAdapter;
    List<SearchData> searchDataList;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarLightMode(this);
        StatusBarUtil.setStatusBarColor(this, R.color.transparent);
    }

    @Override
    protected void initEventAndData() {
        searchDataList = new ArrayList<>();
        multipleItemQuickAdapter = new MultipleItemQuickAdapter(searchDataList);
        rv_lock.setLayoutManager(new LinearLayoutManager(SearchActivity.this, LinearLayoutManager.VERTICAL, false));
        rv_lock.setAdapter(multipleItemQuickAdapter);

        // The empty view holds the history tags, the delete-all button and the tips text; the
        // adapter shows it while the result list has no items, so with text entered and nothing
        // found it becomes the no-match message.
        View historyView = LayoutInflater.from(this).inflate(R.layout.empty_search, null, false);
        ll_history = historyView.findViewById(R.id.ll_history);
        tv_tips = historyView.findViewById(R.id.tv_tips);
        View deleteAllView = historyView.findViewById(R.id.iv_delete_all);
        deleteAllView.setOnClickListener(v -> mPresenter.deleteAllHistory());
        tagContainerLayout = historyView.findViewById(R.id.tag_history);
        multipleItemQuickAdapter.setEmptyView(historyView);

        // Both unlock buttons, one in each item layout, share one handler: the current query goes
        // to history first, then the unlock dialog opens with a tag built from the lock id, for
        // example lock id 42 gives SearchActivity42.
        multipleItemQuickAdapter.addChildClickViewIds(R.id.tv_unlock, R.id.tv_unlock_1);
        multipleItemQuickAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            mPresenter.saveHistory(edt_key_word.getText().toString());
            AiKeyData aiKeyData = ((SearchData) adapter.getItem(position)).getAiKeyData();
            UnlockUtil.show(SearchActivity.this, getSupportFragmentManager(), aiKeyData, "SearchActivity" + aiKeyData.getLockId());
        });

        multipleItemQuickAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Type 0 rows are section headers, so only key rows open the lock manager.
            if (adapter.getItemViewType(position) == 0)
                return;
            LockManagerActivity.start(this, ((SearchData) adapter.getItem(position)).getAiKeyData().getLockId());
        });
        initTag();
        registerEvent();
        edt_key_word.requestFocus();
    }

    /**
     * Asks the presenter for stored history and makes a tag tap fill the search box; setText fires
     * afterTextChanged, so the tapped query is searched at once.
     */
    private void initTag() {
        mPresenter.getHistory();
        tagContainerLayout.setOnTagClickListener(new TagView.OnTagClickListener() {
            @Override
            public void onTagClick(int position, String text) {
                edt_key_word.setText(text);
            }

            @Override
            public void onTagLongClick(int position, String text) {
            }

            @Override
            public void onSelectedTagDrag(int position, String text) {
            }

            @Override
            public void onTagCrossClick(int position) {
            }
        });
    }

    private void registerEvent() {
        // 更新列表锁信息
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(UnlockEvent.class)
                .subscribe(unlockEvent -> {
                    // Only successful unlocks change anything: the first item whose key has the
                    // event's lock id gets enableflag 2 and the reported power, and then the loop
                    // stops. Rows without a key are skipped by the null check.
                    if (unlockEvent.isSuccess()) {
                        for (SearchData searchData : searchDataList) {
                            AiKeyData aiKeyData = searchData.getAiKeyData();
                            if (aiKeyData != null && aiKeyData.getLockId().equals(unlockEvent.getLockId())) {
                                aiKeyData.setEnableflag(2);
                                aiKeyData.setPower(unlockEvent.getPower());
                                multipleItemQuickAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }));
    }

    @OnTextChanged(value = R.id.edt_key_word, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        boolean hasContent = editable.length() > 0;
        ll_history.setVisibility(hasContent ? View.GONE : View.VISIBLE);
        tv_tips.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        tv_tips.setText(String.format("找不到任何与“%s”匹配的内容", editable.toString()));
        tv_clean.setVisibility(hasContent ? View.VISIBLE : View.GONE);
        mPresenter.searchKes(editable.toString().trim());
    }

    @OnClick({R.id.tv_back, R.id.tv_clean})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                SearchActivity.this.finish();
                break;
            case R.id.tv_clean:
                edt_key_word.setText("");
                break;
        }
    }

    @Override
    public void refreshKeys(List<SearchData> searchData) {
        searchDataList.clear();
        searchDataList.addAll(searchData);
        multipleItemQuickAdapter.setHighLightWord(edt_key_word.getText().toString().trim());
        multipleItemQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void history(List<String> historyList) {
        // A null or empty list clears the tags instead of being passed on to setTags.
        if (historyList == null || historyList.size() == 0) {
            tagContainerLayout.removeAllTags();
            return;
        }
        tagContainerLayout.setTags(historyList);
    }

    @Override
    public void addHistory(String s) {
        // Inserts at index 0 so the newest query appears first.
        tagContainerLayout.addTag(s, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_search;
    }

    /**
     * Three row layouts keyed by item type: 0 for a section header, 1 for a row whose lock name is
     * highlighted, 2 for a row whose address is highlighted.
     */
    public static class MultipleItemQuickAdapter extends BaseMultiItemQuickAdapter<SearchData, BaseViewHolder> {
        /**
         * Query text used to color matches; refreshKeys sets it before each refresh.
         */
        private String highLightWord;

        public MultipleItemQuickAdapter(List<SearchData> searchDataList) {
            super(searchDataList);
            addItemType(0,
                    R.layout.item_search_header);
            addItemType(1,
                    R.layout.item_search_lock_name);
            addItemType(2,
                    R.layout.item_search_address);
        }

        public void setHighLightWord(String highLightWord) {
            this.highLightWord = highLightWord;
        }

        @Override
        protected void convert(BaseViewHolder holder, SearchData searchData) {
            switch (holder.getItemViewType()) {
                case 1:
                    AiKeyData aiKeyData = searchData.getAiKeyData();
                    String lockName = aiKeyData.getLockname();
                    // Only the first occurrence is colored; for example, the name Front Door with
                    // query Door gives start 6 and end 10.
                    int startIndex = lockName.indexOf(highLightWord);
                    int endIndex = startIndex + highLightWord.length();
                    SpannableStringBuilder style = new SpannableStringBuilder(lockName);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#1C88E8")), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.setText(R.id.tv_lock_name, style);
                    holder.setText(R.id.tv_address, aiKeyData.getAddress());
                    // A power of zero or more is printed as a number and anything negative as --,
                    // so 80 gives 剩余电量 80% and -1 gives 剩余电量 --%.
                    holder.setText(R.id.tv_battery, String.format("剩余电量 %s%%", aiKeyData.getPower() >= 0 ? aiKeyData.getPower() : "--"));
                    break;
                case 2:
                    AiKeyData aiKeyData1 = searchData.getAiKeyData();
                    String address = aiKeyData1.getAddress();
                    int startIndex1 = address.indexOf(highLightWord);
                    int endIndex1 = startIndex1 + highLightWord.length();
                    SpannableStringBuilder style1 = new SpannableStringBuilder(address);
                    style1.setSpan(new ForegroundColorSpan(Color.parseColor("#1C88E8")), startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    holder.setText(R.id.tv_address, style1);
                    holder.setText(R.id.tv_lock_id, aiKeyData1.getLockname());
                    holder.setText(R.id.tv_battery, String.format("剩余电量 %s%%", aiKeyData1.getPower() >= 0 ? aiKeyData1.getPower() : "--"));
                    // Address rows form groups by address. The address line and space are shown
                    // only when the previous row is not an address row with the same address, and
                    // rows at positions 0 and 1 always show them.
                    int adapterPosition = holder.getAdapterPosition();

                    boolean withHeader = true;
                    if (adapterPosition > 1) {
                        int prePosition = adapterPosition - 1;
                        int preType = getData().get(prePosition).getItemType();
                        if (preType == 2) {
                            AiKeyData preData = getData().get(prePosition).getAiKeyData();
                            if (aiKeyData1.getAddress().equals(preData.getAddress())) {
                                withHeader = false;
                            }
                        }
                    }
                    holder.setGone(R.id.tv_address, !withHeader);

                    // The background is bg_item_key while the next row continues the same address,
                    // and bg_item_key_footer on a group's last row or the list's last row. For
                    // rows header, A, A, B: row 1 shows the address with bg_item_key, row 2 hides
                    // it and gets the footer, and row 3 shows it and gets the footer.
                    if (adapterPosition < getData().size() - 1) {
                        int nextPosition = adapterPosition + 1;
                        int nextType = getData().get(nextPosition).getItemType();
                        if (nextType == 2) {
                            AiKeyData nextData = getData().get(nextPosition).getAiKeyData();
                            if (aiKeyData1.getAddress().equals(nextData.getAddress())) {
                                holder.setBackgroundResource(R.id.v_bg, R.drawable.bg_item_key);
                            } else {
                                holder.setBackgroundResource(R.id.v_bg, R.drawable.bg_item_key_footer);
                            }
                        } else {
                            holder.setBackgroundResource(R.id.v_bg, R.drawable.bg_item_key_footer);
                        }
                    } else {
                        holder.setBackgroundResource(R.id.v_bg, R.drawable.bg_item_key_footer);
                    }

                    holder.setGone(R.id.space, !withHeader);
                    break;
                case 0:
                    holder.setText(R.id.tv_header, searchData.getTitle());
                    break;
            }
        }
    }
}
