package com.landetia.home.core.bean.aikey;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landetia.home.core.dao.AiKeyData;

/**
 * One row of the search result: a header (type 0) with its title, or a key matched by lock name
 * (type 1) or by address (type 2).
 */
public class SearchData implements MultiItemEntity {

    private int itemType;
    private String title;
    private AiKeyData aiKeyData;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public AiKeyData getAiKeyData() {
        return aiKeyData;
    }

    public void setAiKeyData(AiKeyData aiKeyData) {
        this.aiKeyData = aiKeyData;
    }
}
