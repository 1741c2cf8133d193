/*
 * Gson adapter for java.util.Date that writes dates as locale-formatted text and reads them back
 * leniently. Writing always uses the first format, the US default date-time style. Reading tries
 * each listed format in order, then ISO 8601. It throws JsonSyntaxException only if every one
 * rejects the text. Both directions lock on the adapter because DateFormat instances are not
 * thread-safe.
 */
package app.json.adapters;

import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.JavaVersion;

import com.google.gson.internal.bind.util.ISO8601Utils;

import com.google.gson.reflect.TypeToken;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import app.address.MiscUtils;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class DateTypeAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to make sure the 'T's equal
        @Override
        public <T> TypeAdapter<T> create(Gson gson, final TypeToken<T> typeToken) {
            // The raw type is compared by identity, so only Date itself matches, not subclasses.
            // Each match gets a new adapter with its own formats.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new DateTypeAdapter() : null;
        }
    };
    /**
     * Order matters: index 0 is the output format and the first one tried on input.
     */
    public final List<DateFormat> formats = new ArrayList<DateFormat>();

    public DateTypeAdapter() {
        formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT, Locale.US));
        // The default-locale format is added only when it differs from US, so on a US system the
        // list holds one entry before the Java 9 check.
        if (!Locale.getDefault().equals(Locale.US)) {
            formats.add(DateFormat.getDateTimeInstance(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
        // Java 9 及以上时再加入一个日期格式
        if (JavaVersion.getMajorJavaVersion() >= 9) {
            formats.add(MiscUtils.getDateTimeFormat(DateFormat.DEFAULT, DateFormat.DEFAULT));
        }
    }

    /**
     * 用第一个日期格式格式化日期
     *
     * @param date a Java Date to annotate
     * @return 格式化后的日期字符串
     */
    private String serialize(Date date) {
        return formats.get(0).format(date);
    }

    /**
     * 依次尝试各个日期格式，最后尝试ISO 8601，直到解析成功
     *
     * @param json serialized version of a Date
     * @return上面JSON描述的Date
     * @throws v_2 if the parsing fails
     */
    private Date deserializeToDate(String json) {
        synchronized (this) {
            for (DateFormat format : formats) {
                try {
                    // The first format that parses the text returns at once; a ParseException just
                    // moves on to the next format.
                    return format.parse(json);
                } catch (ParseException ignored) {
                }
            }
            try {
                // ISO 8601 is the last fallback, and its failure is rethrown with the offending
                // text as the message.
                return ISO8601Utils.parse(json, new ParsePosition(0));
            } catch (ParseException e) {
                throw new JsonSyntaxException(json, e);
            }
        }
    }

    @Override
    public Date read(JsonReader in) throws IOException {
        if (in.peek() != JsonToken.NULL) {
            return deserializeToDate(in.nextString());
        }
        in.nextNull();
        return null;
    }

    @Override
    public void write(JsonWriter out, Date value) throws IOException {
        synchronized (this) {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(serialize(value));
            }
        }
    }
}
