/*
 * A question with its answer, plus a showDetail flag, which is the only field with a setter.
 */
package com.ixneren.mine.entity;

public class HelpDetailInfo {
    private String question;
    private String answer;
    private boolean showDetail;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean isShowDetail() {
        return showDetail;
    }

    /**
     * showDetail starts false until it is set.
     */
    public void setShowDetail(boolean showDetail) {
        this.showDetail = showDetail;
    }
}
