/*
 * Keeps one JSON object and one JSON array in memory and moves each to and from a file found by
 * name through FileManager, using the application context. load and loadArray read the file's
 * whole text as UTF-8 and replace the held object or array only after it parses. save and
 * saveArray serialize the held value and overwrite the file. The object and the array are separate
 * slots, so loading or saving one never touches the other. File and parse failures are caught and
 * logged at verbose level under the class name rather than thrown.
 */
package app.igen.spectrum.data;

import android.net.Uri;
import android.util.Log;

import app.igen.spectrum.SpectrumApplication;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Data Table that loads and saves JSON data in files.
 *
 * @constructor Create empty Data table
 */
public class DataTable {
    /**
     * Both start empty in the constructor and the setters reject null, so getJson and getJsonArray
     * never return null; transient keeps them out of Java serialization.
     */
    private transient JSONObject json;
    private transient JSONArray jsonArray;

    public DataTable() {
        this.json = new JSONObject();
        this.jsonArray = new JSONArray();
    }

    /**
     * Resolves a bare filename to a Uri through the shared FileManager; load and loadArray treat a
     * null result as nothing to read.
     */
    private final Uri getPath(String filename) {
        return FileManager.Companion.getManager().getPath(filename, SpectrumApplication.getAppContext());
    }

    /**
     * Load JSONObject from filename.
     */
    public final void load(String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        Uri path = getPath(filename);
        // A null Uri skips the read entirely, so the current json stays as it was.
        if (path != null) {
            try {
                String filePath = path.getPath();
                File myFile = new File(filePath == null ? "" : filePath);
                // Reads the whole file at once; a missing file throws here and ends in the catch
                // below with json unchanged.
                String s = FilesKt.readText(myFile, Charsets.UTF_8);
                // Replaced only after a full parse, so malformed text keeps the previous object.
                setJson(new JSONObject(s));
            } catch (Exception e) {
                String localizedMessage = e.getLocalizedMessage();
                Intrinsics.checkNotNull(localizedMessage);
                // Logged at verbose level with the class name as tag; nothing is rethrown to the
                // caller.
                Log.v(getClass().getName(), localizedMessage);
            }
        }
    }

    /**
     * Load JSONArray from filename
     */
    public final void loadArray(String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        Uri path = getPath(filename);
        if (path != null) {
            try {
                String filePath = path.getPath();
                File myFile = new File(filePath == null ? "" : filePath);
                String s = FilesKt.readText(myFile, Charsets.UTF_8);
                // As in load, the array is replaced only after the text parses as a JSON array.
                setJsonArray(new JSONArray(s));
            } catch (Exception e) {
                String localizedMessage = e.getLocalizedMessage();
                Intrinsics.checkNotNull(localizedMessage);
                Log.v(getClass().getName(), localizedMessage);
            }
        }
    }

    /**
     * Save JSONObject to filename.
     */
    public final void save(String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        try {
            Uri path = getPath(filename);
            // Unlike load, a null Uri does not skip the write; the write is still attempted and
            // any failure ends in the catch.
            String filePath = path != null ? path.getPath() : null;
            File myFile = new File(filePath == null ? "" : filePath);
            // JSONObject.toString gives compact text with no indentation.
            String text = this.json.toString();
            Intrinsics.checkNotNullExpressionValue(text, "json.toString()");
            // UTF-8, the default charset of writeText
            FilesKt.writeText(myFile, text, Charsets.UTF_8);
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            Intrinsics.checkNotNull(localizedMessage);
            Log.v(getClass().getName(), localizedMessage);
        }
    }

    /**
     * Save JSONArray to filename.
     */
    public final void saveArray(String filename) {
        Intrinsics.checkNotNullParameter(filename, "filename");
        try {
            Uri path = getPath(filename);
            String filePath = path != null ? path.getPath() : null;
            File myFile = new File(filePath == null ? "" : filePath);
            String text = this.jsonArray.toString();
            Intrinsics.checkNotNullExpressionValue(text, "jsonArray.toString()");
            // UTF-8, the default charset of writeText
            FilesKt.writeText(myFile, text, Charsets.UTF_8);
            // Reached only after writeText returns, so this message marks a completed write.
            Log.v(getClass().getName(), "Manifest saved.");
        } catch (Exception e) {
            String localizedMessage = e.getLocalizedMessage();
            Intrinsics.checkNotNull(localizedMessage);
            Log.v(getClass().getName(), localizedMessage);
        }
    }

    public final JSONObject getJson() {
        return json;
    }

    public final void setJson(JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "<set-?>");
        this.json = json;
    }

    public final JSONArray getJsonArray() {
        return jsonArray;
    }

    public final void setJsonArray(JSONArray jsonArray) {
        Intrinsics.checkNotNullParameter(jsonArray, "<set-?>");
        this.jsonArray = jsonArray;
    }
}
