/*
 * Provides a text field that attaches an emoji input watcher in each of its three constructors,
 * plus a static check for disallowed characters. containsEmoji scans a string one UTF-16 unit at a
 * time and reports true at the first unit outside the allowed set. The instance fields are
 * package-visible state alongside the watcher.
 */
package com.solteto.teacher.qa.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class ContainsEmojiEditText extends EditText {

	Context context;
	boolean ignoreChange = false;
	int lastLength;
	String lastText;
	boolean changed;

	public ContainsEmojiEditText(Context context) {
		super(context);
		this.context = context;
		initWatcher();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initWatcher();
	}

	public ContainsEmojiEditText(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		initWatcher();
	}

	private void initWatcher() {
		// The watcher gets this view, so it can act on the field's own text.
		addTextChangedListener(new EmojiInputWatcher(this));
	}

	/**
	 * 检测是否有emoji字符
	 * 
	 * @return 含有则返回true
	 */
	public static boolean containsEmoji(String source) {
		// Needs a non-null source, since source.length() throws on null. An empty string has no
		// units and yields false.
		int len = source.length();
		for (int i = 0; i < len; i++) {
			char codePoint = source.charAt(i);
			if (!isValidChar(codePoint)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断是否属于允许符号 (但不包括emoji字符)
	 * 
	 * @param codePoint
	 *            比较的单个字符
	 */
	private static boolean isValidChar(char codePoint) {

		// Allowed units are NUL, tab, line feed, carriage return, 0x20 to 0xD7FF and 0xE000 to
		// 0xFFFD. A character above 0xFFFF, such as most emoji, is stored as a surrogate pair
		// whose units lie between 0xD7FF and 0xE000. Each of those units fails every test, so such
		// a string counts as containing emoji.
		return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA)
				|| (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))
				|| ((codePoint >= 0xE000) && (codePoint <= 0xFFFD))
				|| ((codePoint >= 0x10000) && (codePoint <= 0x10FFFF));
	}

}
