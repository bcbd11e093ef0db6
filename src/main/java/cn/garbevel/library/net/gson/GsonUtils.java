/*
 * Builds one shared Gson instance with lenient number and string parsing and fixed results for
 * Void and Unit, and hands it out through gson().
 */
package cn.garbevel.library.net.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

import kotlin.Unit;

public class GsonUtils {

    private static final Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.TRANSIENT, Modifier.STATIC)
            .registerTypeAdapter(int.class, new JsonDeserializers.IntegerJsonDeserializer())
            .registerTypeAdapter(Integer.class, new JsonDeserializers.IntegerJsonDeserializer())
            .registerTypeAdapter(double.class, new JsonDeserializers.DoubleJsonDeserializer())
            .registerTypeAdapter(Double.class, new JsonDeserializers.DoubleJsonDeserializer())
            .registerTypeAdapter(float.class, new JsonDeserializers.FloatJsonDeserializer())
            .registerTypeAdapter(Float.class, new JsonDeserializers.FloatJsonDeserializer())
            .registerTypeAdapter(String.class, new JsonDeserializers.StringJsonDeserializer())
            .registerTypeAdapter(Void.class, new JsonDeserializers.VoidJsonDeserializer())
            .registerTypeAdapter(Unit.class, new JsonDeserializers.UnitJsonDeserializer())
            .registerTypeAdapterFactory(new AutoGenTypeAdapterFactory())
            .create();


    public static Gson gson() {
        return GSON;
    }
}
