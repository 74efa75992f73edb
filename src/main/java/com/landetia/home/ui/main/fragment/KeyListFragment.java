/*
 * Lists every stored key of the signed-in user in a vertical list. A tap opens the unlock dialog
 * for that key, a long press opens LockManagerActivity for its lock, and the back icon asks the
 * parent MainFragment to show the home page. loadKeys reads the list from the presenter and runs
 * again on refresh answers and on key refresh, remark and unlock events. The user-list callback of
 * the shared contract is left empty.
 */
package com.landetia.home.ui.main.fragment;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landetia.home.R;
import com.landetia.home.base.component.RxBus;
import com.landetia.home.base.fragment.BaseFragment;
import com.landetia.home.core.bean.aikey.LockUserBean;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.event.RefreshKeyEvent;
import com.landetia.home.core.event.RemarksSetEvent;
import com.landetia.home.core.event.UnlockEvent;
import com.landetia.home.ui.lock.LockManagerActivity;
import com.landetia.home.ui.main.adapter.KeyAdapter;
import com.landetia.home.ui.main.contract.KeyContract;
import com.landetia.home.ui.main.presenter.KeyPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * All keys of the user as a list: a tap opens the door, a long press opens the lock's details.
 */
public class KeyListFragment extends BaseFragment<KeyPresenter> implements KeyContract.View {

    KeyAdapter keyAdapter;
    /**
     * Backing list of keyAdapter; loadKeys clears and refills it in place so the adapter keeps the
     * same reference.
     */
    List<AiKeyData> keys = new ArrayList<>();
    String userId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_key_list;
    }

    @Override
    protected void initEventAndData() {
        userId = mPresenter.getLoginAccount();
        Activity activity = requireActivity();
        // Views are looked up by hand from the root, so this needs the fragment's view to exist
        // already.
        View root = requireView();
        root.findViewById(R.id.iv_back).setOnClickListener(v -> {
            if (getParentFragment() instanceof MainFragment) {
                ((MainFragment) getParentFragment()).showHome();
            }
        });
        RecyclerView rv_key_list = root.findViewById(R.id.rv_key_list);
        keyAdapter = new KeyAdapter(keys);
        rv_key_list.setLayoutManager(new LinearLayoutManager(activity));
        rv_key_list.setAdapter(keyAdapter);
        keyAdapter.setOnItemClickListener((adapter, view, position) -> {
            AiKeyData key = (AiKeyData) adapter.getItem(position);
            // Same tag scheme as HomeFragment but with its own prefix, so the two screens use
            // different dialog tags for the same lock.
            UnlockUtil.show(activity, requireActivity().getSupportFragmentManager(), key, "KeyListFragment" + key.getLockId());
        });
        keyAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            LockManagerActivity.start(activity, ((AiKeyData) adapter.getItem(position)).getLockId());
            // Returning true consumes the long press, so it does not also count as a tap.
            return true;
        });
        loadKeys();

        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(RefreshKeyEvent.class)
                .subscribe(event -> loadKeys()));
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(RemarksSetEvent.class)
                .subscribe(event -> loadKeys()));
        mPresenter.addSubscribe(RxBus.getDefault().toFlowable(UnlockEvent.class)
                .subscribe(event -> loadKeys()));
    }

    private void loadKeys() {
        keys.clear();
        keys.addAll(mPresenter.getUserKeys(userId));
        keyAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshKeys() {
        // Unlike HomeFragment, a refresh answer here rereads the stored keys.
        loadKeys();
    }

    @Override
    public void lockUsers(String lockId, List<LockUserBean> users) {

    }
}
