/*
 * Gson factory that wraps each type's normal adapter so a malformed value does not stop the whole
 * parse. A failed read skips the offending JSON value and returns null, or an empty instance of
 * the expected class when one can be created. A write that throws IOException is retried by
 * writing null. HttpMethods registers it, so Retrofit response bodies parsed by Gson pass through
 * it.
 */
package grow.star.com.http;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 可见 在 gson 转换时 exception
 */

public class SafeTypeAdapterFactory<T> implements TypeAdapterFactory {
    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // getDelegateAdapter skips this factory and returns the adapter Gson would otherwise use,
        // which keeps the wrapper from calling itself.
        final TypeAdapter<T> delegate = (TypeAdapter<T>) gson.getDelegateAdapter(this, type);

        return new TypeAdapter<R>() {

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                try {
                    delegate.write(out, (T) value);
                } catch (IOException e) {
                    delegate.write(out, null);
                }
            }

            @Override
            public R read(JsonReader in) throws IOException {
                R object = null;
                try {
                    object = (R) delegate.read(in);
                } catch (IOException e1) {
                    // Skipping moves the reader past the bad value, so the enclosing object can
                    // keep parsing.
                    in.skipValue();
                } catch (IllegalStateException e) {
                    // A type mismatch, such as a string where an object was expected, ends up
                    // here.
                    in.skipValue();
                    try {
                        Class<? super R> cls = type.getRawType();
                        String classNam = cls.getName();
                        // Interfaces cannot be instantiated, so raw class names containing List or
                        // Map are swapped for ArrayList or HashMap; for example a List field that
                        // received a string becomes an empty ArrayList.
                        if (classNam.contains("List")) {
                            cls = (Class) ArrayList.class;
                        } else if (classNam.contains("Map")) {
                            cls = (Class) HashMap.class;
                        } else if (classNam.contains("Object")) {
                            cls = (Class) Object.class;
                        }
                        // If the class has no usable no-arg constructor, the exception is logged
                        // and null is returned.
                        object = (R) cls.newInstance();
                    } catch (Exception readException) {
                        Log.e("readException = ", readException.getLocalizedMessage());
                    }

                } catch (JsonSyntaxException e) {
                    // Syntax errors get the same skip-and-instantiate handling but without the
                    // List or Map substitution.
                    in.skipValue();
                    try {
                        Class<?> cls = type.getRawType();
                        object = (R) cls.newInstance();
                    } catch (Exception readException) {
                        Log.e("readException = ", readException.getLocalizedMessage());
                    }
                } catch (Exception e){
                    // Any other failure leaves the value unskipped and returns null.
                    Log.d("ss","ss");
                }
                return object;
            }
        };
    }
}
