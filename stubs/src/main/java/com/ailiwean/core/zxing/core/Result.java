// Stand-in for the Result of ailiwean's QR kit, com.ailiwean.core.zxing.core.Result (the kit is not served on
// Maven Central): the text read from a code.
package com.ailiwean.core.zxing.core;

public class Result {

    private final String text;

    public Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
