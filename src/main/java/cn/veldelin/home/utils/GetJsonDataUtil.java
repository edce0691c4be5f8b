/*
 * Wraps Gson to convert between JSON text and objects, and loads JSON text from the app's assets.
 */
package cn.veldelin.home.utils;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        // Lines are joined without newlines. On an IOException the text read so far, possibly
        // empty, is returned, and try-with-resources closes the stream either way.
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


    public static String fromString(Object object) {
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public static <T> T fromModel(String text, Class<T> t) {
        Gson gson = new Gson();
        return gson.fromJson(text, t);
    }

    public static <T> List<T> toArrayList(String text, Class<T> t) {
        Gson gson = new Gson();
        // Each element is parsed first as a JsonObject and then converted with the runtime class,
        // because a TypeToken of List<T> cannot carry T past erasure. Every array element must be
        // a JSON object.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        ArrayList<JsonObject> list = gson.fromJson(text, type);
        List<T> rarray = new ArrayList<T>();
        for (JsonObject object : list) {
            rarray.add(gson.fromJson(object, t));
        }
        return rarray;
    }


}
