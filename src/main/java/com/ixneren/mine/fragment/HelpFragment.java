/*
 * Shows the help-center questions in a RecyclerView inside a loading layout. initViews wires the
 * adapter and the retry click and then calls loadHelp, which switches the layout to loading and
 * asks HelpPresenter for data. The presenter answers with showHelp, which fills the list and shows
 * content, or with showError, which shows the error state whose click retries. Tapping a question
 * flips its detail flag and redraws just that row.
 */
package com.ixneren.mine.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixneren.mine.adapter.HelpDetailAdapter;
import com.ixneren.mine.entity.HelpDetailInfo;
import com.ixneren.mine.entity.HelpCenterInfo;
import com.ixneren.mine.mvp.contract.HelpContract;
import com.ixneren.mine.mvp.presenter.HelpPresenter;
import com.ixneren.reader.ui.widget.recycler.CommonAdapter;
import com.iwanvi.common.base.BaseFragment;
import com.iwanvi.common.base.BasePresenter;
import com.iwanvi.common.view.CommonLoadingLayout;
import com.xinmiao.mfqbxs.R;

import java.util.ArrayList;

public class HelpFragment extends BaseFragment implements HelpContract.HelpView {

    private HelpDetailAdapter adapter;
    private CommonLoadingLayout loadingLayout;

    @Override
    protected BasePresenter initPresenter() {
        return new HelpPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_common_list_layout;
    }

    @Override
    protected void initViews() {
        View root = getView();
        // the activity shows the title
        root.findViewById(R.id.title_bar).setVisibility(View.GONE);
        RecyclerView rvHelp = (RecyclerView) root.findViewById(R.id.rv_common_list);
        loadingLayout = (CommonLoadingLayout) root.findViewById(R.id.loading_layout);
        // The list starts empty; showHelp fills it.
        adapter = new HelpDetailAdapter(getActivity(), new ArrayList<HelpDetailInfo>());
        adapter.setOnItemClickListener(new CommonAdapter.ItemClickListener() {
            @Override
            public void onItemClick(Object data, View v, int pos) {
                HelpDetailInfo info = (HelpDetailInfo) data;
                // The flag lives on the item itself, so redrawing only pos expands or collapses
                // that one answer without rebinding the rest of the list.
                info.setShowDetail(!info.isShowDetail());
                adapter.notifyItemChanged(pos);
            }
        });
        rvHelp.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvHelp.setAdapter(adapter);
        loadingLayout.setStateClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadHelp();
            }
        });
        // The first load runs as soon as the views are set up; any later loads come from the state
        // click.
        loadHelp();
    }

    private void loadHelp() {
        loadingLayout.showLoading();
        ((HelpPresenter) presenter).loadHelp();
    }

    @Override
    public void showHelp(HelpCenterInfo info) {
        adapter.setData(info.getQuestions(), true);
        loadingLayout.showContent();
    }

    /**
     * HelpView requires this, but this screen never calls sendFeedback, so nothing happens here.
     */
    @Override
    public void onFeedbackSent() {
    }

    @Override
    public void showError(String msg) {
        // Shows the no-network picture with the message; the state click listener set in initViews
        // calls loadHelp again.
        loadingLayout.showError(R.drawable.common_state_no_net, msg);
    }
}
