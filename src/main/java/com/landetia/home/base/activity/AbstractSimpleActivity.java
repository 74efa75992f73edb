/*
 * Gives every screen a shared lifecycle. onCreate inflates the layout only when getLayoutId
 * returns a positive id, binds views with ButterKnife and registers the activity with
 * ActivityCollector. It then calls the subclass hooks in a fixed order: onViewCreated,
 * initStatusBar, initToolbar, initEventAndData. onStop hides the soft keyboard, and onDestroy
 * unregisters the activity and releases the bindings. The fragment helpers tag fragments by class
 * name, so findOrCreateFragment can find what loadFragmentsTransaction added. They also cap
 * lifecycles so that only the visible fragment reaches RESUMED.
 */
package com.landetia.home.base.activity;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.landetia.home.base.component.ActivityCollector;
import com.landetia.home.utils.KeyBoardUtils;

import java.util.List;

/**
 * @description 抽象Activity
 */
public abstract class AbstractSimpleActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate after binding, so it stays null until then.
     */
    protected AbstractSimpleActivity mActivity;

    private Unbinder unBinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        // With a zero or negative id nothing is inflated, and ButterKnife binds against whatever
        // content view already exists.
        if (layoutId > 0) {
            setContentView(layoutId);
        }
        unBinder = ButterKnife.bind(this);
        mActivity = this;
        ActivityCollector.getInstance().addActivity(this);
        // The hooks run after binding and registration, so subclasses can already use bound views
        // here.
        onViewCreated();
        initStatusBar();
        initToolbar();
        initEventAndData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        KeyBoardUtils.closeKeyboard(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityCollector.getInstance().removeActivity(this);
        // Binding a target with no bound views yields Unbinder.EMPTY, which has nothing to
        // release; nulling the field drops the view references.
        if (unBinder != null && unBinder != Unbinder.EMPTY) {
            unBinder.unbind();
            unBinder = null;
        }
    }

    protected abstract void onViewCreated();

    protected abstract int getLayoutId();

    protected abstract void initEventAndData();

    protected abstract void initToolbar();

    protected abstract void initStatusBar();

    /**
     * Looks the fragment up by its class-name tag, the same tag loadFragmentsTransaction uses. If
     * none is found it creates one through the no-arg constructor, and returns null when that
     * reflective call throws.
     */
    protected <T extends Fragment> T findOrCreateFragment(@NonNull FragmentManager fragmentManager, @NonNull Class<T> tClass) {
        T fragment = (T) fragmentManager.findFragmentByTag(tClass.getName());
        if (fragment == null) {
            try {
                fragment = tClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return fragment;
    }

    protected void loadFragmentsTransaction(@IdRes int containerViewId, int showPosition, @NonNull FragmentManager fragmentManager, @NonNull List<Fragment> fragments) {
        if (fragments.size() <= 0) {
            throw new IllegalStateException("fragments must not empty");
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // Fragments already in the manager, such as ones restored after recreation, are not
            // added twice; they are only shown or hidden.
            if (!fragment.isAdded()) {
                transaction.add(containerViewId, fragment, fragment.getClass().getName());
            }
            // For example, with three fragments and showPosition 1, index 1 is shown and capped at
            // RESUMED while 0 and 2 are hidden and held at STARTED. An out-of-range position hides
            // all of them.
            if (showPosition == i) {
                transaction.show(fragment);
                transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
            } else {
                transaction.hide(fragment);
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
            }
        }
        transaction.commit();
    }

    /**
     * Swaps visibility using the same lifecycle caps as loadFragmentsTransaction, so the hidden
     * fragment drops back to STARTED.
     */
    protected void showHideFragmentTransaction(@NonNull FragmentManager fragmentManager, @NonNull Fragment onShowFragment, @NonNull Fragment onHideFragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(onShowFragment);
        transaction.setMaxLifecycle(onShowFragment, Lifecycle.State.RESUMED);
        transaction.hide(onHideFragment);
        transaction.setMaxLifecycle(onHideFragment, Lifecycle.State.STARTED);
        transaction.commit();
    }

}
