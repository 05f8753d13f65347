/*
 * Drives the choice sub-topic page of QuestionInfoVPFragment. When a page finishes, the
 * sub-topic's answer key is taken from the parent problem's sub-topic list and cut out of its
 * HTML. If the fragment's showAnswer is false, the student's saved answer goes to the page's
 * saveAnswer. Otherwise the key and the student's answer go to showParse as comma-separated label
 * lists. Option links save the clicked letter as the sub-topic's answer, and URLs containing
 * "image" open the full-size viewer.
 */
package com.solteto.teacher.fragment.page;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.solteto.teacher.hxchat.activity.ShowBigImage;
import com.solteto.teacher.model.json.bean.Problem;
import com.solteto.teacher.utils.QuestionWebViewUtils;

import java.util.List;
import java.util.Locale;

class SubTopicWebClient extends WebViewClient {
    final QuestionInfoVPFragment fragment;
    final int position;

    SubTopicWebClient(QuestionInfoVPFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        List<Problem> problems = fragment.problemList;
        // Both answers are read from problemList at parentPosition, not from the fragment's topics
        // list.
        String myAnswer = fragment.problemList.get(fragment.parentPosition).getSubTopics().get(position).getMyAnswer();
        String answer = fragment.problemList.get(fragment.parentPosition).getSubTopics().get(position).getAnswer();
        // strip trailing HTML tags, then keep the text after the last '>'
        String stringAns = answer.lastIndexOf("<") >= 0 ? answer.substring(0, answer.lastIndexOf("<")) : answer;
        // The loop stops as soon as the text no longer ends in '>' or contains no '<'.
        while (stringAns.length() > 0 && stringAns.lastIndexOf("<") >= 0
                && ">".equals(String.valueOf(stringAns.charAt(stringAns.length() - 1)))) {
            String ans = stringAns.substring(0, stringAns.lastIndexOf("<"));
            stringAns = ans;
        }
        // With no '>', lastIndexOf returns -1, so the substring starts at 0 and the text is kept
        // whole.
        stringAns = stringAns.substring(stringAns.lastIndexOf(">") + 1, stringAns.length());
        String substring = stringAns;

        // showAnswer false means the page only gets the saved choice restored; true means the
        // result view is shown.
        if (!fragment.showAnswer) {
            if (myAnswer != null) {
                view.loadUrl("javascript:saveAnswer('" + jsEscape(myAnswer) + "')");
            }
        } else {
            String content = null;
            String studentAns = null;
            // substring is never null here, so content is always set in this branch, possibly to
            // "".
            if (substring != null) {
                char[] chars = new char[substring.length()];
                for (int i = 0; i < substring.length(); i++) {
                    chars[i] = substring.charAt(i);
                }
                content = "";
                // keep only characters that are option labels
                for (int i = 0; i < chars.length; i++) {
                    for (int j = 0; j < QuestionWebViewUtils.OPTION_LABELS.length; j++) {
                        if (String.valueOf(chars[i]).equals(QuestionWebViewUtils.OPTION_LABELS[j])) {
                            content += String.valueOf(chars[i]);
                        }
                    }
                }
                // Joins the labels with commas, so "AB" becomes "A,B"; a single label is
                // unchanged.
                if (content.length() > 1) {
                    String ansTemp = content;
                    for (int i = 0; i < content.length() - 1; i++) {
                        if (i == 0) {
                            ansTemp = content.charAt(i) + "," + content.charAt(i + 1);
                        } else {
                            ansTemp += "," + content.charAt(i + 1);
                        }
                    }
                    content = ansTemp;
                }
            }
            if (myAnswer != null) {
                studentAns = myAnswer.trim();
                // Only answers longer than one character are joined, and the join starts from the
                // untrimmed myAnswer.
                if (myAnswer.length() > 1) {
                    String ans1Temp = myAnswer;
                    for (int i = 0; i < myAnswer.length() - 1; i++) {
                        if (i == 0) {
                            ans1Temp = myAnswer.charAt(i) + "," + myAnswer.charAt(i + 1);
                        } else {
                            ans1Temp += "," + myAnswer.charAt(i + 1);
                        }
                        studentAns = ans1Temp;
                    }
                }
            }
            // A null studentAns is sent as the quoted string 'null'.
            view.loadUrl("javascript:showParse('" + jsEscape(content) + "','" + jsEscape(studentAns) + "')");
        }
    }

    private static String jsEscape(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c < 128 && Character.isLetterOrDigit(c)) || c == ',' || c == ' ') {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("optionName")) {
            // The clicked option is the last character of the URL, so only single-character labels
            // are recorded correctly.
            String substring = url.substring((url.length() - 1), url.length());
            // The answer is written to the same sub-topic that onPageFinished reads, so a reload
            // of the page restores the choice.
            fragment.problemList.get(fragment.parentPosition).getSubTopics().get(position).setMyAnswer(substring);
        }
        if (url.contains("image")) {
            String substring = url.substring(url.lastIndexOf("=") + 1);
            Intent intent = new Intent(fragment.getActivity(), ShowBigImage.class);
            intent.putExtra("remotepath", substring);
            fragment.startActivity(intent);
        }
        // Returning true for every URL keeps all navigation out of the sub-topic view.
        return true;
    }
}
