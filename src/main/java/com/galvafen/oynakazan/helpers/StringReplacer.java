/*
 * String helpers: the four format methods ignore their argument and return an empty string, while
 * the rest rewrite characters or cut fixed-length ends.
 */
package com.galvafen.oynakazan.helpers;

public class StringReplacer {
    public String formatInt(int var){
        return "";
    }

    public String formatLong(Long var){
        return "";
    }

    public String formatDouble(Double var){
        return "";
    }

    public String formatPair(String pairOne, String pairTwo){
        return "";
    }

    public String replaceAsterisks(String input){
        return input.replace("*", "a");
    }

    public String stripAffixes(String input){
        // Drops the first 6 and last 4 characters, e.g. "abcdefXYZ1234" (13 chars) gives
        // substring(6, 9) = "XYZ"; inputs shorter than 10 characters throw.
        return input.substring(6, input.length() - 4);
    }

    public String replaceSemicolons(String input){
        StringReplacer stringReplacer = new StringReplacer();
        // Semicolons become 'e' first, then asterisks become 'a', so "x;*" ends as "xea".
        return stringReplacer.replaceAsterisks(input.replace(";", "e"));
    }
}
