/*
 * Gson adapter for Long that reads JSON null as null, quoted text through Long.valueOf and bare
 * numbers through nextLong, and writes the value as it is.
 */
package com.mirivel.ojajd.json.adapter;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class LongTypeAdapter extends TypeAdapter<Long> {
    @Override
    public Long read(JsonReader in) throws IOException  {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Quoted text that is not a whole number becomes 0 instead of an error, e.g. "42" gives 42
        // but "abc" gives 0.
        if(in.peek() == JsonToken.STRING){
            try {
                String nextString = in.nextString();
                return Long.valueOf(nextString);
            } catch (NumberFormatException e) {
                return 0L;
            }

        }else{
            // Unquoted numbers go through nextLong; a value it rejects, such as 4.2, is rethrown
            // wrapped in JsonSyntaxException.
            try {
                return in.nextLong();
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException( e);
            }
        }
    }
    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        // JsonWriter.value(Long) writes a null value as JSON null.
        out.value(value);
    }
}
