/*
 * Preference key names for the saved locale language and country; interface fields are implicitly
 * public static final.
 */
package com.brirolor.fitpray;

/**
 * 全局的常量
 */
public interface ConstantGlobal {

    String LOCALE_LANGUAGE = "locale_language";//语言
    String LOCALE_COUNTRY = "locale_country";//国家



}
