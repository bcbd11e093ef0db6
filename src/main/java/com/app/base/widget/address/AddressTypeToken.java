/*
 * Subclassing TypeToken lets Gson capture List<Object> as the parser's target type.
 */
package com.app.base.widget.address;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AddressTypeToken extends TypeToken<List<Object>> {

    AddressTypeToken(AddressPresenter presenter) {
    }
}
