/*
 * Blocks emoji typed or pasted into a ContainsEmojiEditText by putting back the text it held
 * before the change. beforeTextChanged saves the cursor end and full text into fields on the edit
 * text. onTextChanged then checks only the newly inserted run. When
 * ContainsEmojiEditText.containsEmoji reports an emoji, it shows a toast, restores the saved text
 * and moves the cursor to the end. The edit text's changed flag marks the text change caused by
 * that restore, so that change is neither saved as a snapshot nor checked.
 */
package com.solteto.teacher.qa.utils;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.Toast;

import java.util.regex.Pattern;

class EmojiInputWatcher implements TextWatcher {
    /**
     * Holds the state shared across callbacks: changed, ignoreChange, lastLength, lastText and
     * context.
     */
    final ContainsEmojiEditText editText;

    EmojiInputWatcher(ContainsEmojiEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        // While a restore is running, the snapshot is left alone so it still holds the text from
        // before the emoji.
        if (!editText.changed) {
            editText.lastLength = editText.getSelectionEnd();
            editText.lastText = s.toString();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editText.ignoreChange = false;
        // Here changed is true only for the callback caused by the setText below, so it is cleared
        // and nothing is checked.
        if (editText.changed) {
            editText.changed = false;
        } else {
            // Inserts shorter than two chars skip the check; a character outside the Basic
            // Multilingual Plane always takes two UTF-16 units.
            if (count >= 2) {
                // the emoji check is skipped when the inserted text is all Latin letters
                String str = String.valueOf(s.subSequence(start, start + count));
                // Any non-Latin character in the inserted run ends the loop with ignoreChange false.
                for (int i = 0; i < str.length(); i++) {
                    String temp = str.substring(i, i + 1);
                    if (Pattern.compile("[a-zA-Z]").matcher(temp).matches()) {
                        editText.ignoreChange = true;
                    } else {
                        editText.ignoreChange = false;
                        break;
                    }
                }
                if (!editText.ignoreChange) {
                    // The run is read from the saved cursor position when it fits. With lastLength
                    // 3, count 2 and a length of 5 it is s[3,5); otherwise the whole text is
                    // checked.
                    CharSequence input = (editText.lastLength + count <= s.length())
                            ? s.subSequence(editText.lastLength, editText.lastLength + count) : s;

                    if (ContainsEmojiEditText.containsEmoji(input.toString())) {
                        // Set before setText so the nested before/on callbacks see the change as
                        // self-made.
                        editText.changed = true;
                        Toast.makeText(editText.context, "不支持输入Emoji表情符号",
                                Toast.LENGTH_SHORT).show();
                        editText.setText(editText.lastText);
                        CharSequence text = editText.getText();
                        if (text instanceof Spannable) {
                            Spannable spanText = (Spannable) text;
                            Selection.setSelection(spanText, text.length());
                        }
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
