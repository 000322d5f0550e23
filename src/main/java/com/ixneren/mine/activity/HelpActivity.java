/*
 * Help center with two pages, a usage guide and a problem page, shown in a ViewPager and mirrored
 * by a two-button RadioGroup. Selecting a page reports it, allows the sliding gesture only on the
 * first page and checks the matching button; checking a button moves the pager to that page.
 * Activity results are passed on to the problem page. The screen uses no presenter.
 */
package com.ixneren.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixneren.mine.adapter.FragmentListPagerAdapter;
import com.ixneren.mine.fragment.HelpFragment;
import com.ixneren.mine.fragment.ProblemFragment;
import com.iwanvi.common.base.BaseActivity;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.report.ReportManager;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends BaseActivity implements ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.rb_help_use)
    RadioButton rbUse;
    @Bind(R.id.rb_help_problem)
    RadioButton rbProblem;
    @Bind(R.id.rg_help)
    RadioGroup rgHelp;
    @Bind(R.id.vp_help)
    ViewPager vpHelp;

    private FragmentListPagerAdapter pagerAdapter;
    /**
     * Index 0 is HelpFragment and index 1 is ProblemFragment; the radio, report and
     * activity-result code all rely on this order.
     */
    private List<Fragment> fragments;

    @Override
    public int getLayout() {
        return R.layout.act_help_layout;
    }

    @Override
    public void initData() {
        initTitleBar();
        initViewPager();

        // Page 0 is reported directly because the page-change listener is attached only after the
        // adapter, when the first page is already showing.
        reportPageView(0);
    }

    private void initTitleBar() {
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setLeftDrawable(R.drawable.ic_back_black);
        mTitleBar.setTitleTextColor(getResources().getColor(R.color.rv3_common_text_color));
        setTitle(R.string.txt_help_center);
    }

    private void initViewPager() {
        fragments = new ArrayList<>();
        fragments.add(new HelpFragment());
        fragments.add(new ProblemFragment());

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        vpHelp.setAdapter(pagerAdapter);

        rgHelp.setOnCheckedChangeListener(this);
        vpHelp.setOnPageChangeListener(this);
    }

    private void updateSlidingEnabled(int position) {
        // Sliding is enabled only on position 0 and turned off on any other page.
        if (position == 0) {
            setSlidingEnable(true);
        } else {
            setSlidingEnable(false);
        }
    }

    private void checkRadioButton(int position) {
        // setChecked fires onCheckedChanged, which calls setCurrentItem with the position the
        // pager already shows; positions other than 0 and 1 check nothing.
        switch (position) {
            case 0:
                rbUse.setChecked(true);
                break;
            case 1:
                rbProblem.setChecked(true);
                break;
        }
    }

    /**
     * 页面埋点上报
     */
    private void reportPageView(int position) {
        // Page 0 reports event "3760" and page 1 reports "3761"; any other position sends nothing.
        switch (position) {
            case 0:
                ReportManager.report("3760", "", "");
                break;
            case 1:
                ReportManager.report("3761", "", "");
                break;
        }
    }

    @Override
    public BasePresenter onCreatePresenter() {
        // Returns null because the screen makes no requests of its own.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, is forwarded to the fragment at index 1, which
        // must stay a ProblemFragment for the cast to hold.
        super.onActivityResult(requestCode, resultCode, data);
        ((ProblemFragment) fragments.get(1)).handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        reportPageView(position);
        updateSlidingEnabled(position);
        checkRadioButton(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Maps each radio id to its pager position; other ids leave the pager unchanged.
        switch (checkedId) {
            case R.id.rb_help_use:
                vpHelp.setCurrentItem(0);
                break;
            case R.id.rb_help_problem:
                vpHelp.setCurrentItem(1);
                break;
        }
    }

}
