/*
 * Reads the page flag, titles the page from it, and on a valid number starts VerifyCodeActivity
 * with the flag and the number; nothing is sent to a server from here.
 */
package com.ixneren.mine.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixneren.reader.ui.ActivityLauncher;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.utils.InputUtils;
import com.iwanvi.common.utils.ToastUtil;
import com.xinmiao.mfqbxs.R;

/**
 * Entering the phone number a verification code goes to. The page flag comes as a String
 * ("action_to_input_num_page_flag") and goes on to VerifyCodeActivity as an int.
 */
public class InputNumActivity extends BaseActivity {

    private EditText etNum;
    private int pageFlag;

    @Override
    public BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public int getLayout() {
        return R.layout.act_input_num_layout;
    }

    @Override
    public void initData() {
        // parseInt needs the extra to be present and a decimal integer, or it throws.
        pageFlag = Integer.parseInt(getIntent().getStringExtra("action_to_input_num_page_flag"));
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        // Flags 1002 and 1003 get the set-password title, and any other flag gets the bind-number
        // title.
        setTitle(pageFlag == 1002 || pageFlag == 1003 ? R.string.txt_set_pwd : R.string.txt_bind_num);
        etNum = (EditText) findViewById(R.id.et_input_num);
        Button btn = (Button) findViewById(R.id.btn_input_num);
        InputUtils.watchInputs(etNum, etNum, btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trim drops only outer spaces; the check then needs exactly 11 digits starting
                // with 1, so a 10-digit entry or one with inner spaces gets the toast and the page
                // stays.
                String num = etNum.getText().toString().trim();
                if (!num.matches("1\\d{10}")) {
                    ToastUtil.show("请输入正确的手机号");
                    return;
                }
                Intent intent = new Intent(InputNumActivity.this, VerifyCodeActivity.class);
                // The flag goes on as an int under a new key, together with the checked number.
                intent.putExtra("action_to_verify_code_page_flag", pageFlag);
                intent.putExtra("action_to_verify_code_num", num);
                ActivityLauncher.launch(InputNumActivity.this, intent);
            }
        });
    }
}
