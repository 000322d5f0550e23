package com.ixneren.bookdetail;

import com.ixneren.ServerTest;
import com.ixneren.bookdetail.activity.BookDetailActivity;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Opens book detail pages for user u1 (or another), on a screen tall enough for every section.
 */
@Config(qualifiers = "h2000dp")
public abstract class DetailTest extends ServerTest {

    @Before
    public void loginReader() {
        login(1);
    }

    protected static BookDetailActivity open(String bookId) {
        return launch(BookDetailActivity.class, BookDetailActivity.createIntent(RuntimeEnvironment.getApplication(), bookId, "3001"));
    }
}
