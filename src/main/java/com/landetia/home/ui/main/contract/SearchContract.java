/*
 * The presenter searches keys by keyword and reads, saves or clears the search history. The view
 * receives results through refreshKeys, the stored history through history, and a newly added
 * entry through addHistory.
 */
package com.landetia.home.ui.main.contract;

import com.landetia.home.base.presenter.AbstractPresenter;
import com.landetia.home.base.view.AbstractView;
import com.landetia.home.core.bean.aikey.SearchData;

import java.util.List;

public interface SearchContract {
    interface View extends AbstractView {

        void refreshKeys(List<SearchData> datas);

        void history(List<String> historys);

        void addHistory(String content);
    }

    interface Presenter extends AbstractPresenter<View> {
        void searchKes(String keyword);

        void getHistory();

        void saveHistory(String content);

        void deleteAllHistory();
    }
}
