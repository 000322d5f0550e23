/*
 * An author's book: BookOtherInfo plus a word count kept as a string.
 */
package com.ixneren.search.entity;

import com.ixneren.bookdetail.entity.BookOtherInfo;

public class AuthorBookInfo extends BookOtherInfo {
    private String wordCount;

    public String getWordCount() {
        return wordCount;
    }
}
