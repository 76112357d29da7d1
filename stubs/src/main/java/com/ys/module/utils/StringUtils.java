// Stand-in for com.ys.module.utils.StringUtils (a private helper library that no registry serves):
// the pattern of plain text (letters, marks, digits, punctuation, symbols but no emoji/pictographs, white space)
// and an empty-string check.
package com.ys.module.utils;

import java.util.regex.Pattern;

public class StringUtils {

    public static final Pattern textPattern = Pattern.compile("[\\p{L}\\p{M}\\p{N}\\p{P}\\p{Sm}\\p{Sc}\\p{Sk}\\s]*");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
