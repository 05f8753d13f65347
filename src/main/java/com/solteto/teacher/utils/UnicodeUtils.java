package com.solteto.teacher.utils;

public class UnicodeUtils {

    public static String decodeUnicode(String utfString) {
        int len = utfString.length();
        StringBuffer sb = new StringBuffer(len);
        int i = 0;

        while (i < len) {
            char aChar = utfString.charAt(i++);
            if (aChar == '\\') {
                aChar = utfString.charAt(i++);
                if (aChar == 'u') {
                    int value = 0;

                    for (int j = 0; j < 4; ++j) {
                        aChar = utfString.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                // 48 is the code of the char 0, so the digits map to 0 through 9.
                                value = (value << 4) + aChar - 48;
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                // 97 is the code of a, so a through f map to 10 through 15; the
                                // uppercase branch does the same with 65, the code of A.
                                value = (value << 4) + 10 + aChar - 97;
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 65;
                                break;
                            default:
                                throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }

                    // Four hex digits fit in 16 bits, so the cast keeps the full value; a
                    // character outside the BMP needs two escapes, one for each surrogate.
                    sb.append((char) value);
                } else {
                    if (aChar == 't') {
                        aChar = '\t';
                    } else if (aChar == 'r') {
                        aChar = '\r';
                    } else if (aChar == 'n') {
                        aChar = '\n';
                    } else if (aChar == 'f') {
                        aChar = '\f';
                    }
                    // Escapes not listed above, such as \\ or \", append the escaped char alone.
                    sb.append(aChar);
                }
            } else {
                sb.append(aChar);
            }

        }
        return sb.toString();
    }

}
