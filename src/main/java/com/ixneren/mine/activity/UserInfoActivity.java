/*
 * The bound-phone page of BindAccountActivity, shown under the user-info title.
 */
package com.ixneren.mine.activity;

import com.xinmiao.mfqbxs.R;

public class UserInfoActivity extends BindAccountActivity {

    @Override
    protected int getTitleRes() {
        return R.string.txt_user_info;
    }
}
