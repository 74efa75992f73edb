package com.landetia.home.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @Dscription 抽象Fragment: inflates getLayoutId(), binds it with ButterKnife and runs
 * initEventAndData once per created view.
 */
public abstract class AbstractSimpleFragment extends Fragment {

    private Unbinder unBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unBinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, where BaseFragment attaches the presenter's view.
        initEventAndData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped because nothing was bound. Nulling the field stops a second
        // unbind.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    /**
     * 布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化事件与数据
     */
    protected abstract void initEventAndData();
}
