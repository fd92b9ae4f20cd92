/*
 * Captures HashMap<String, Object> as a runtime type so Gson can build that map despite generic
 * erasure.
 */
package app.igen.spectrum.data;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

public final class TemplateMapType extends TypeToken<HashMap<String, Object>> {
}
