// A plain stand-in for io.paperdb.Book (PaperDB), written from its callers in this app:
// read(key, default), write(key, value) and delete(key). One file per key: the value's class name
// on the first line, its Gson JSON after it.
package io.paperdb;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class Book {
    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    public <T> Book write(String key, T value) {
        dir.mkdirs();
        try (Writer w = new OutputStreamWriter(new FileOutputStream(new File(dir, key)), StandardCharsets.UTF_8)) {
            w.write(value.getClass().getName() + "\n" + new Gson().toJson(value));
        } catch (Exception e) {
            throw new RuntimeException("Couldn't save " + key, e);
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T> T read(String key, T defaultValue) {
        File file = new File(dir, key);
        if (!file.exists()) return defaultValue;
        try (BufferedReader r = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8))) {
            Class<?> type = Class.forName(r.readLine());
            return (T) new Gson().fromJson(r, type);
        } catch (Exception e) {
            throw new RuntimeException("Couldn't read " + key, e);
        }
    }

    public void delete(String key) {
        new File(dir, key).delete();
    }
}
