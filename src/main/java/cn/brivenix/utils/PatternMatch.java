package cn.brivenix.utils;

import java.util.regex.Pattern;

/**
 * Checks the form of what the user types.
 */
public class PatternMatch {
    private static final PatternMatch instance = new PatternMatch();
    private final Pattern mobile = Pattern.compile("1[3-9]\\d{9}");
    private final Pattern password = Pattern.compile("[A-Za-z0-9]{6,16}");

    public static PatternMatch getInstance() {
        return instance;
    }

    /**
     * 11 digits, starting 13 to 19.
     */
    public boolean isMobile(String text) {
        return mobile.matcher(text).matches();
    }

    /**
     * 6 to 16 letters or digits.
     */
    public boolean isPassword(String text) {
        return password.matcher(text).matches();
    }
}
