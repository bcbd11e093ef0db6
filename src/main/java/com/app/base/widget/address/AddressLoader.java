/*
 * Reads the bundled address.json asset as UTF-8 text on whatever thread calls it. The presenter
 * runs it as the first step of its load chain, on the io scheduler. An IOException prints its
 * stack trace, and the empty string is returned instead.
 */
package com.app.base.widget.address;

import com.android.base.utils.BaseUtils;
import com.android.base.utils.common.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.concurrent.Callable;

class AddressLoader implements Callable {

    private final AddressPresenter presenter;

    AddressLoader(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public Object call() {
        Objects.requireNonNull(presenter);
        String json = "";
        try {
            InputStream inputStream = BaseUtils.getAssets().open("address.json");
            json = IOUtils.readUtf8(inputStream, true);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return json;
    }
}
