package com.mirivel.ojajd.json;

import b.a.a.f_2;
import b.a.a.g_2;

import com.mirivel.ojajd.json.adapter.BooleanTypeAdapter;
import com.mirivel.ojajd.json.adapter.DoubleTypeAdapter;
import com.mirivel.ojajd.json.adapter.IntegerTypeAdapter;
import com.mirivel.ojajd.json.adapter.LongTypeAdapter;

import java.lang.reflect.Type;

public class GsonUtils {



    /**
     * Builds a new builder and adapter set on every call; toJson and fromJson repeat this work
     * each time.
     */
    public static f_2 getGson() {
        g_2 builder = new g_2();
        builder.d();

        // int.class and Integer.class are distinct Class objects, so each numeric type is passed
        // twice, boxed and primitive.
        builder.c(Integer.class, new IntegerTypeAdapter());
        builder.c(int.class, new IntegerTypeAdapter());

        builder.c(Boolean.class, new BooleanTypeAdapter());
        builder.c(boolean.class, new BooleanTypeAdapter());

        builder.c(Double.class, new DoubleTypeAdapter());
        builder.c(double.class, new DoubleTypeAdapter());

        builder.c(Long.class, new LongTypeAdapter());
        builder.c(long.class, new LongTypeAdapter());




        return builder.b();
    }

    public static String toJson(Object src) {
        return getGson().r(src);
    }

    public static  <T> T fromJson(String json, Type type) {

        return getGson().j( json, type);
    }
}
