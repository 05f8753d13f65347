/*
 * Changes the password in two steps chosen by the next button's label. "下一步" checks the current
 * password through ApiRequests.checkPassword, and "完成" sends the new password and its confirmation
 * to changePersonPass. Each step rejects empty input and anything shorter than six characters, and
 * shows the shared progress dialog before its request. onClick only reads the label. It is public
 * and takes a View, so it is bound from the layout; resetConfiguration never registers a listener.
 */
package com.solteto.teacher.setupactivity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.solteto.teacher.activity.BaseActivity;
import com.solteto.teacher.api.ApiRequests;
import com.solteto.teacher.school.R;
import com.solteto.teacher.utils.DialogHelper;
import com.solteto.teacher.utils.LogUtils;
import com.solteto.teacher.utils.StringUtils;

/**
 * 修改密码
 */
public class ChangePasswordActivity extends BaseActivity {


    /**
     * Holds the current password that is checked in the first step.
     */
    private EditText telEdit;
    private EditText passwordEdit;
    private EditText confirmEdit;
    Button nextButton;
    LinearLayout oldPasswordLayout;
    LinearLayout passwordLayout;
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password_activity);
        super.setTitle("修改密码");
        resetConfiguration();
    }

    /**
     * 控件初始化
     */
    private void resetConfiguration() {
        telEdit = (EditText) findViewById(R.id.ed_tel_num_password_change);
        passwordEdit = (EditText) findViewById(R.id.ed_password__password_change);
        confirmEdit = (EditText)findViewById(R.id.ed_esure_p_password_password_change);
        nextButton = (Button) findViewById(R.id.but_next_password_change);
        passwordLayout=(LinearLayout)findViewById(R.id.ll_password_change);
        oldPasswordLayout=(LinearLayout)findViewById(R.id.ll_old_password_password_change);
        // Built once and reused by both steps. ChangePasswordCallback and
        // ChangePasswordLogoutCallback each receive this activity.
        progressDialog= DialogHelper.showProgressDialog(this);
    }

    /**
     * 按钮点击处理
     *
     * @param v 触发控件
     */
    public void onClick(View v) {
        // The texts of all three fields are trimmed, so a password made of spaces counts as empty
        // and leading or trailing spaces never reach the server.
        String old =telEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString().trim();
        String confirm = confirmEdit.getText().toString().trim();
        switch (v.getId()) {

            case R.id.but_next_password_change://确定按钮

                if (nextButton.getText().toString().trim().equals("下一步")){// 检查密码验证
                    if (StringUtils.isEmpty(old)) {
                        LogUtils.showToastForever(this,"密码不能为空");
                    }else if(old.length()<6){
                        Toast.makeText(this, "密码最少六位", Toast.LENGTH_SHORT).show();
                    }else {
                        progressDialog.show();
                        ApiRequests.checkPassword(old, new ChangePasswordCallback(this,this));
                    }
                }else if(nextButton.getText().toString().trim().equals("完成")){//更改密码验证
                    // Checks run in the order empty, mismatch, then length. So "12345" typed twice
                    // passes the match check and is then rejected for its length.
                    if (StringUtils.isEmpty(password)||StringUtils.isEmpty(confirm)){
                        LogUtils.showToastForever(this,"密码不能为空");
                    }else if(!password.equals(confirm)){
                        LogUtils.showToastForever(this,"两次密码不一致");
                    }else if(password.length()<6){
                        Toast.makeText(this, "密码最少六位", Toast.LENGTH_SHORT).show();
                    }else {
                        progressDialog.show();
                        // Both values are sent, even though they are equal at this point.
                        ApiRequests.changePersonPass(password, confirm, new ChangePasswordLogoutCallback(this,this));
                    }
                }

                break;

            default:
                break;
        }
    }


}
