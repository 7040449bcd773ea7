/*
 * A Gson adapter for Double that accepts numbers written either bare or as strings. Bad quoted
 * text falls back to 0, while a bare token that fails to parse is reported as a syntax error.
 */
package com.mirivel.ojajd.json.adapter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class DoubleTypeAdapter extends TypeAdapter<Double> {
    /**
     * A quoted number like "4.2" reads as 4.2; a quoted non-number such as "abc" reads as 0.
     */
    @Override
    public Double read(JsonReader in) throws IOException  {
        if (in.peek() == JsonToken.NULL) {
            // Consumes the null token and yields a null Double rather than 0.
            in.nextNull();
            return null;
        }
        if(in.peek() == JsonToken.STRING){
            try {
                String nextString = in.nextString();
                // Double.valueOf trims surrounding whitespace and accepts forms such as "1e3",
                // "NaN" and "Infinity".
                return Double.valueOf(nextString);
            } catch (NumberFormatException e) {
                return 0D;
            }

        }else{
            try {
                return in.nextDouble();
            } catch (NumberFormatException e) {
                // Unlike the quoted branch, a bare token that fails to parse raises
                // JsonSyntaxException instead of becoming 0.
                throw new JsonSyntaxException( e);
            }
        }
    }
    @Override
    public void write(JsonWriter out, Double value) throws IOException {
        out.value(value);
    }
}
