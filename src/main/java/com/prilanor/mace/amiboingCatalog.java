/*
 * Resolves a message key to display text from the German catalog when de is set, else the English
 * one, returning the key unchanged if unmatched.
 */
package com.prilanor.mace;

public class amiboingCatalog {
    static boolean de = false;

    public static String getString(String value) {
        if (de) {
            germanCatalog out = germanCatalog.fromString(value);
            if (out != null) {
                value = out.getText();
            }
        } else {
            englishCatalog out2 = englishCatalog.fromString(value);
            if (out2 != null) {
                value = out2.getText();
            }
        }
        return value;
    }
}
