/*
 * Prefills one EditText from a Bundle in the launching intent and hands the trimmed text back to
 * the caller when the right-hand title button is pressed. A missing Bundle is replaced by an empty
 * one, so the title and hint fall back to empty strings and no text is set.
 */
package com.solteto.teacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import com.solteto.teacher.school.R;

/**
 * Edits one text field. The "content" extra is a Bundle with "title", "hint" and "textContent";
 * MAX_LENGTH_KEY optionally limits the length. The text goes back as "content" with RESULT_OK.
 */
public class UpdateMyInrfoActivity extends BaseActivity implements View.OnClickListener {

    public static final String MAX_LENGTH_KEY = "maxLength";

    private EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_my_inrfo);
        Bundle content = getIntent().getBundleExtra("content");
        if (content == null) {
            content = new Bundle();
        }
        setTitle(content.getString("title", ""));
        setRightButton("完成", this);
        contentEt = (EditText) findViewById(R.id.update_info_et);
        contentEt.setHint(content.getString("hint", ""));
        // Zero, the default when the extra is absent, and negative values leave the field
        // unlimited; for example, 20 caps the input at 20 characters.
        int maxLength = getIntent().getIntExtra(MAX_LENGTH_KEY, 0);
        if (maxLength > 0) {
            contentEt.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        }
        String text = content.getString("textContent");
        if (text != null) {
            contentEt.setText(text);
            // Moves the cursor to the end of the prefilled text, so typing appends to it.
            contentEt.setSelection(contentEt.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        // Leading and trailing spaces are dropped, so an entry of only spaces returns an empty
        // string.
        data.putExtra("content", contentEt.getText().toString().trim());
        setResult(RESULT_OK, data);
        finish();
    }
}
