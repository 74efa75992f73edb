/*
 * Holds one code and description pair with an optional extra integer. Through IPickerViewData it
 * gives a picker wheel the description as the text to show, while the code travels with the
 * selected item.
 */
package com.landetia.home.core.bean;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * @describe : 字典Bean
 */

public class DictionaryBean implements IPickerViewData {
    //字典代码,传递给服务器的参数
    private String code;
    //字典类目
    private String description;
    //字典扩展类型
    private int exInt;

    /**
     * exInt stays 0 when this constructor is used, so 0 also means "not given".
     */
    public DictionaryBean(String code, String description) {
        this.code = code;
        this.description = description;
    }


    /**
     * Delegates to the two-argument constructor, then sets exInt.
     */
    public DictionaryBean(String code, String description, int exInt) {
        this(code, description);
        this.exInt = exInt;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getExInt() {
        return exInt;
    }

    public void setExInt(int exInt) {
        this.exInt = exInt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    // 重写 getPickerViewText 方法来自定义在选项中要显示的值
    @Override
    public String getPickerViewText() {
        // The picker shows description, not code, so two entries with the same description look
        // the same on the wheel.
        return description;
    }

}
