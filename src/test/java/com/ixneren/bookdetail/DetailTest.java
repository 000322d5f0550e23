package com.ixneren.bookdetail;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixneren.ServerTest;
import com.ixneren.bookdetail.activity.BookDetailActivity;
import com.iwanvi.common.network.CommonParams;
import com.iwanvi.common.utils.ClickUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens book detail pages for user u1 (or another), on a screen tall enough for every section.
 */
@Config(qualifiers = "h2000dp")
public abstract class DetailTest extends ServerTest {

    @Before
    public void loginReader() {
        login(1);
        // ClickUtils keeps the last tap of an earlier test, whose clock ran ahead of this one's
        ClickUtils.isFastClick(0);
    }

    static void login(int n) {
        CommonParams.setUid("u" + n);
        CommonParams.setUidSign("s" + n);
    }

    /** A copy of book 1001 named "书" + id, of its own channel, added to the server's books. */
    JsonObject addBook(String id, String author, int category) {
        JsonArray books = server.data("books").getAsJsonArray();
        JsonObject book = books.get(0).getAsJsonObject().deepCopy();
        book.addProperty("bookID", id);
        book.addProperty("bookName", "书" + id);
        book.addProperty("author", author);
        book.addProperty("categoryId", category);
        book.addProperty("pindao", 9);
        books.add(book);
        return book;
    }

    JsonObject user(String id) {
        for (Object o : server.data("users").getAsJsonArray()) {
            if (((JsonObject) o).get("id").getAsString().equals(id)) {
                return (JsonObject) o;
            }
        }
        return null;
    }

    static BookDetailActivity open(String bookId) {
        return launch(BookDetailActivity.class, BookDetailActivity.createIntent(RuntimeEnvironment.getApplication(), bookId, "3001"));
    }

    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The shown text view under root with this text, or null. */
    static View find(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root;
        }
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest parent that listens for taps, a second after the last tap. */
    static void click(View view) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }
}
