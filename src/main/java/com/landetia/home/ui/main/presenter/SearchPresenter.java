/*
 * Runs key search and search history for the signed-in account and hands the results to the view.
 * searchKes loads the user's keys once and then rebuilds one reused list of rows: a room-number
 * title followed by lock-name matches, then an address title followed by address matches. The
 * history methods keep an in-memory list of strings in step with the stored history of type
 * HISTORY_TYPE. getHistory fills that list, and saveHistory and deleteAllHistory then update both
 * the store and the view.
 */
package com.landetia.home.ui.main.presenter;

import android.text.TextUtils;

import com.landetia.home.base.presenter.BasePresenter;
import com.landetia.home.core.DataManager;
import com.landetia.home.core.bean.aikey.SearchData;
import com.landetia.home.core.dao.AiKeyData;
import com.landetia.home.core.dao.HistoryData;
import com.landetia.home.ui.main.contract.SearchContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {
    /**
     * Static, so every SearchPresenter shares one value. It is 0 until assigned, and it selects
     * which history type is read, saved and cleared.
     */
    public static int HISTORY_TYPE;
    List<AiKeyData> aiKeyDataList;
    List<SearchData> searchDataList;
    List<String> strings;

    @Inject
    SearchPresenter(DataManager dataManager) {
        super(dataManager);

    }

    @Override
    public void searchKes(String keyword) {
        // Keys are fetched on the first search only and are reused for every later search on this
        // presenter.
        if (aiKeyDataList == null) {
            aiKeyDataList = mDataManager.getUserKeys(getLoginAccount());
        }
        if (searchDataList == null) {
            searchDataList = new ArrayList<>(aiKeyDataList.size());
        }
        // Item types used below: 0 is a title row, 1 is a lock-name match and 2 is an address
        // match.
        searchDataList.clear();
        if (TextUtils.isEmpty(keyword)) {
            //清空搜索结果
            mView.refreshKeys(searchDataList);
            return;
        }
        // 匹配房间号
        for (AiKeyData aiKeyData : aiKeyDataList) {
            if (!TextUtils.isEmpty(aiKeyData.getLockname()) && aiKeyData.getLockname().contains(keyword)) {
                SearchData searchData = new SearchData();
                searchData.setItemType(1);
                searchData.setAiKeyData(aiKeyData);
                searchDataList.add(searchData);
            }
        }
        // 添加房间号标题栏
        if (searchDataList.size() > 0) {
            SearchData searchData = new SearchData();
            searchData.setTitle("房间号");
            searchData.setItemType(0);
            searchDataList.add(0, searchData);
        }
        //添加地址标题栏
        SearchData searchData = new SearchData();
        searchData.setTitle("房屋地址");
        searchData.setItemType(0);
        searchDataList.add(searchData);
        for (AiKeyData aiKeyData : aiKeyDataList) {
            if (!TextUtils.isEmpty(aiKeyData.getAddress()) && aiKeyData.getAddress().contains(keyword)) {
                SearchData searchData1 = new SearchData();
                searchData1.setItemType(2);
                searchData1.setAiKeyData(aiKeyData);
                searchDataList.add(searchData1);
            }
        }
        // 判断最后一条是否标题栏,如果是就移除
        if (searchDataList.get(searchDataList.size() - 1).getItemType() == 0) {
            searchDataList.remove(searchDataList.size() - 1);
        }
        mView.refreshKeys(searchDataList);
    }

    @Override
    public void getHistory() {
        List<HistoryData> historyDataList = mDataManager.getHistory(getLoginAccount(), HISTORY_TYPE);
        strings = new ArrayList<>(historyDataList.size());
        for (HistoryData historyData : historyDataList) {
            strings.add(historyData.getContent());
        }
        mView.history(strings);
    }


    @Override
    public void saveHistory(String content) {
        // Needs getHistory or deleteAllHistory to have run first, because the loop below reads
        // strings. The content is stored on every call, but the in-memory list and the view
        // receive it only when it is not already present.
        mDataManager.saveHistory(getLoginAccount(), HISTORY_TYPE, content);
        //防止重复添加
        for (String string : strings) {
            if (string.equals(content)) {
                return;
            }
        }
        strings.add(content);
        mView.addHistory(content);
    }

    @Override
    public void deleteAllHistory() {
        mDataManager.cleanHistory(getLoginAccount(), HISTORY_TYPE);
        // The list is reset to empty rather than null so that saveHistory can still iterate it.
        // The view is sent null for the cleared history.
        strings = new ArrayList<>();
        mView.history(null);
    }


}
