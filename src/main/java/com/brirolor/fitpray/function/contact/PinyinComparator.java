/*
 * Orders contacts for the indexed list. '#' keys come last, other keys are compared
 * case-insensitively, and names break ties.
 */
package com.brirolor.fitpray.function.contact;

import com.brirolor.fitpray.function.contact.bean.ContactBean;

import java.util.Comparator;

/**
 * 按索引字母排序 (不分大小写), "#" 排在最后; 同一字母内按名字排序
 */
public class PinyinComparator implements Comparator<ContactBean> {

    @Override
    public int compare(ContactBean o1, ContactBean o2) {
        // '#' entries sort after all others regardless of what compareToIgnoreCase would return.
        boolean other1 = "#".equals(o1.getSortKey());
        boolean other2 = "#".equals(o2.getSortKey());
        if (other1 != other2) {
            return other1 ? 1 : -1;
        }
        // String.valueOf turns a null key into "null", so the comparison does not throw. For
        // example, keys "b" and "A" put A first.
        int result = String.valueOf(o1.getSortKey()).compareToIgnoreCase(String.valueOf(o2.getSortKey()));
        // When the keys match, both names must be non-null for compareTo.
        return result != 0 ? result : o1.getName().compareTo(o2.getName());
    }
}
