/*
 * Creates a Gson that writes null fields and reads and writes Integer, Boolean, Double and Long
 * through custom adapters in both boxed and primitive form; toJson and fromJson both go through
 * it.
 */
package com.mirivel.ojajd.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.mirivel.ojajd.json.adapter.BooleanTypeAdapter;
import com.mirivel.ojajd.json.adapter.DoubleTypeAdapter;
import com.mirivel.ojajd.json.adapter.IntegerTypeAdapter;
import com.mirivel.ojajd.json.adapter.LongTypeAdapter;

import java.lang.reflect.Type;

public class GsonUtils {



    /**
     * A new Gson is built on every call, so each toJson and fromJson builds its own.
     */
    public static Gson getGson() {
        GsonBuilder builder = new GsonBuilder();
        builder.serializeNulls();

        builder.registerTypeAdapter(Integer.class, new IntegerTypeAdapter());
        // Gson looks adapters up by exact type, so int and Integer each need their own
        // registration.
        builder.registerTypeAdapter(int.class, new IntegerTypeAdapter());

        builder.registerTypeAdapter(Boolean.class, new BooleanTypeAdapter());
        builder.registerTypeAdapter(boolean.class, new BooleanTypeAdapter());

        builder.registerTypeAdapter(Double.class, new DoubleTypeAdapter());
        builder.registerTypeAdapter(double.class, new DoubleTypeAdapter());

        builder.registerTypeAdapter(Long.class, new LongTypeAdapter());
        builder.registerTypeAdapter(long.class, new LongTypeAdapter());




        return builder.create();
    }

    public static String toJson(Object src) {
        return getGson().toJson(src);
    }

    public static  <T> T fromJson(String json, Type type) {

        // Taking a Type allows generic targets, such as the type from a TypeToken for a List.
        return getGson().fromJson( json, type);
    }
}
