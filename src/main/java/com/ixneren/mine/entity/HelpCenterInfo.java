/*
 * Read-only help body with two lists, questions of HelpDetailInfo and problems of HelpInfo; each
 * is null if never filled.
 */
package com.ixneren.mine.entity;

import java.util.List;

public class HelpCenterInfo {
    private List<HelpDetailInfo> questions;
    private List<HelpInfo> problems;

    public List<HelpDetailInfo> getQuestions() {
        return questions;
    }

    public List<HelpInfo> getProblems() {
        return problems;
    }
}
