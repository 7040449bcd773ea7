/*
 * A Gson adapter that accepts booleans written either as JSON booleans or as strings; JSON null is
 * passed through as a null Boolean.
 */
package com.mirivel.ojajd.json.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class BooleanTypeAdapter extends TypeAdapter<Boolean> {
    /**
     * A quoted "true" (any case) reads as true; any other quoted text reads as false.
     */
    @Override
    public Boolean read(JsonReader in) throws IOException  {
        if (in.peek() == JsonToken.NULL) {
            // Consumes the null token so the reader moves past it.
            in.nextNull();
            return null;
        }
        if(in.peek() == JsonToken.STRING){
            return Boolean.valueOf(in.nextString());
        }else{
            // Any other token, such as a number, makes nextBoolean throw IllegalStateException.
            return in.nextBoolean();
        }
    }
    @Override
    public void write(JsonWriter out, Boolean value) throws IOException {
        // Writes true, false or JSON null unchanged.
        out.value(value);
    }
}
