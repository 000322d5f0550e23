/*
 * Holds a single string value, read through getValue; ProblemFragment shows it as a problem type.
 */
package com.ixneren.mine.entity;

public class HelpInfo {
    private String value;

    public String getValue() {
        return value;
    }
}
