/*
 * Immutable pair of lengths for one contact entry, fixed in the constructor and only read back
 * through the getters.
 */
package com.brirolor.fitpray.function.contact.bean;

/**
 * 通讯录文件中一个联系人的名字长度 (UTF-8 字节) 和号码长度
 */
public class ContactLengthBean {

    private final int nameLen;
    private final int numLen;

    public ContactLengthBean(int nameLen, int numLen) {
        this.nameLen = nameLen;
        this.numLen = numLen;
    }

    public int getNameLen() {
        return nameLen;
    }

    public int getNumLen() {
        return numLen;
    }
}
