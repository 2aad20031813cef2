// A plain stand-in for io.paperdb.Paper (PaperDB), written from its callers in this app:
// init(Context) and book(). The default book is kept in the app's files dir.
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {
    private static File dir;

    public static void init(Context context) {
        dir = new File(context.getFilesDir(), "io.paperdb");
    }

    public static Book book() {
        if (dir == null) throw new IllegalStateException("Paper.init is not called");
        return new Book(dir);
    }
}
