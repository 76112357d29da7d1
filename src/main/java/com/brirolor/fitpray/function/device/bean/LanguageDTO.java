/*
 * Holds a language's display name and its code; both are set once in the constructor and only read
 * afterwards.
 */
package com.brirolor.fitpray.function.device.bean;

/**
 * 一种应用语言: 显示名 (用该语言书写) 和语言代码 (如 "en")
 */
public class LanguageDTO {

    private final String name;
    private final String language;

    public LanguageDTO(String name, String language) {
        this.name = name;
        this.language = language;
    }

    public String getName() {
        return name;
    }

    public String getLanguage() {
        return language;
    }
}
