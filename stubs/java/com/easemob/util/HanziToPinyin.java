/*
 * Stand-in for the EaseMob chat SDK 2.x (com.easemob), written for this project: the SDK is not
 * served by any registry. Only the members that the app calls. It works in this process; the
 * chat server (a sign-in and delivery service) is not rebuilt.
 */
package com.easemob.util;

import android.icu.text.Transliterator;

import java.util.ArrayList;

/**
 * Splits a name into tokens: runs of Latin letters, and Chinese characters with their pinyin
 * (upper case, from ICU's Han-Latin transliteration).
 */
public class HanziToPinyin {

    private static HanziToPinyin instance;

    private Transliterator pinyinTransliterator;
    private Transliterator asciiTransliterator;

    public static class Token {
        public static final int LATIN = 1;
        public static final int PINYIN = 2;
        public static final int UNKNOWN = 3;

        public int type;
        public String source;
        public String target;

        public Token() {
        }

        public Token(int type, String source, String target) {
            this.type = type;
            this.source = source;
            this.target = target;
        }
    }

    private HanziToPinyin() {
        try {
            pinyinTransliterator = Transliterator.getInstance("Han-Latin/Names; Latin-Ascii; Any-Upper");
            asciiTransliterator = Transliterator.getInstance("Latin-Ascii");
        } catch (RuntimeException e) {
            // Without ICU data every non-Latin character stays UNKNOWN.
            pinyinTransliterator = null;
            asciiTransliterator = null;
        }
    }

    public static synchronized HanziToPinyin getInstance() {
        if (instance == null) {
            instance = new HanziToPinyin();
        }
        return instance;
    }

    public ArrayList<Token> get(String input) {
        ArrayList<Token> tokens = new ArrayList<Token>();
        if (input == null || input.length() == 0) {
            return tokens;
        }
        StringBuilder latin = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (c == ' ') {
                flushLatin(latin, tokens);
                continue;
            }
            Token token = tokenize(c);
            if (token.type == Token.LATIN) {
                latin.append(token.target);
            } else {
                flushLatin(latin, tokens);
                tokens.add(token);
            }
        }
        flushLatin(latin, tokens);
        return tokens;
    }

    private static void flushLatin(StringBuilder latin, ArrayList<Token> tokens) {
        if (latin.length() > 0) {
            String text = latin.toString();
            tokens.add(new Token(Token.LATIN, text, text));
            latin.setLength(0);
        }
    }

    private synchronized Token tokenize(char c) {
        String source = Character.toString(c);
        if (c < 128) {
            return new Token(Token.LATIN, source, source);
        }
        if (c < 0x250 || (0x1e00 <= c && c < 0x1eff)) {
            String target = asciiTransliterator == null ? source : asciiTransliterator.transliterate(source);
            return new Token(Token.LATIN, source, target);
        }
        String target = pinyinTransliterator == null ? null : pinyinTransliterator.transliterate(source);
        if (target == null || target.length() == 0 || target.equals(source)) {
            return new Token(Token.UNKNOWN, source, source);
        }
        return new Token(Token.PINYIN, source, target);
    }
}
