/*
 * Second step of the presenter's load chain. It turns the JSON text from AddressLoader into a list
 * with Gson, taking the target type from AddressTypeToken.
 */
package com.app.base.widget.address;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Objects;

class AddressParser implements Function {

    private final AddressPresenter presenter;

    AddressParser(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object apply(Object o) {
        Objects.requireNonNull(presenter);
        TypeToken<List<Object>> typeToken = new AddressTypeToken(presenter);
        Type type = typeToken.getType();
        Gson gson = new Gson();
        // The input is cast to String. Gson returns null for an empty document, so an empty result
        // from the loader makes RxJava's map throw, and that error goes to the presenter's error
        // handler.
        return gson.fromJson((String) o, type);
    }
}
