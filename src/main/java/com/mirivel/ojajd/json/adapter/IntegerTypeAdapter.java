/*
 * A Gson adapter for Integer that accepts numbers written either bare or as strings. Bad quoted
 * text falls back to 0, while a bare token that fails to parse is reported as a syntax error.
 */
package com.mirivel.ojajd.json.adapter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class IntegerTypeAdapter extends TypeAdapter<Integer> {
    /**
     * A quoted number like "42" reads as 42; a quoted non-integer such as "4.2" or "abc" reads as 0.
     */
    @Override
    public Integer read(JsonReader in) throws IOException  {
        if (in.peek() == JsonToken.NULL) {
            // Consumes the null token and yields a null Integer rather than 0.
            in.nextNull();
            return null;
        }
        if(in.peek() == JsonToken.STRING){
            try {
                String nextString = in.nextString();
                // Integer.valueOf takes no fraction, exponent or surrounding whitespace, and
                // rejects values beyond the int range, so "4.2", " 42" and "3000000000" all read
                // as 0.
                return Integer.valueOf(nextString);
            } catch (NumberFormatException e) {
                return 0;
            }

        }else{
            try {
                // nextInt throws NumberFormatException for a bare 4.2 or an out-of-range number.
                // That becomes JsonSyntaxException, so a bare 4.2 fails while a quoted "4.2" reads
                // as 0.
                return in.nextInt();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException( e);
            }
        }
    }
    @Override
    public void write(JsonWriter out, Integer value) throws IOException {
        out.value(value);
    }
}
