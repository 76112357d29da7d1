/*
 * Mutable contact record used by the picker, the adapter and the comparator. numList starts as an
 * empty list and is returned by reference, so callers add numbers straight through getNumList.
 */
package com.brirolor.fitpray.function.contact.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人: 名字、号码列表、选中的号码 (为空时用第一个号码)、是否 SOS 联系人、索引字母
 */
public class ContactBean {

    private String name;
    /**
     * Initialised here, so a bean from either constructor has a non-null list.
     */
    private List<String> numList = new ArrayList<>();
    private String selectNum;
    private boolean sos;
    private String sortKey;

    public ContactBean() {
    }

    /**
     * Starts the list with one number; more are added through getNumList.
     */
    public ContactBean(String name, String num) {
        this.name = name;
        this.numList.add(num);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getNumList() {
        return numList;
    }

    /**
     * Replaces the list outright. Readers that take the first number expect it to be non-null and
     * non-empty.
     */
    public void setNumList(List<String> numList) {
        this.numList = numList;
    }

    public String getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(String selectNum) {
        this.selectNum = selectNum;
    }

    public boolean isSos() {
        return sos;
    }

    public void setSos(boolean sos) {
        this.sos = sos;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }
}
