/*
 * Base dialog fragment that gives each subclass a transparent window, the FragmentDialogStyle
 * animations and ButterKnife view binding. onCreateView styles the dialog window, inflates the
 * layout id from getLayout, binds views and only then calls initEventAndData, so bound views are
 * ready there. onDestroyView releases the binding, and show removes this fragment from the manager
 * before showing it again.
 */
package com.landetia.home.base.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landetia.home.R;

/**
 * @Dscription 抽象对象封装类
 */

public abstract class AbstractSimpleDialogFragment extends DialogFragment{

    /**
     * Binding from ButterKnife.bind; it is null before the view is created and again after
     * onDestroyView.
     */
    private Unbinder unBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // requireDialog throws if the dialog has not been created yet.
        Window window = requireDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getAttributes().windowAnimations = R.style.FragmentDialogStyle;

        // attachToRoot is false because DialogFragment adds the returned view itself.
        View view = inflater.inflate(getLayout(), container, false);
        //ButterKnife初始化
        unBinder = ButterKnife.bind(this, view);
        //初始化事件与数据
        initEventAndData();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinder.EMPTY is skipped because it has nothing to release.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //使用此方法可防止重复显示同一Dialog
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Removing this instance first keeps a repeated show call from adding the same
            // fragment twice. An exception from either step is printed and swallowed, so the
            // dialog is simply not shown.
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * 初始化视图
     */
    protected abstract int getLayout();

    /**
     * 初始化事件与数据
     */
    protected abstract void initEventAndData();
}
