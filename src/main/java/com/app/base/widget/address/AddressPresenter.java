/*
 * Runs the address load off the main thread. The loader reads the asset on the io scheduler, the
 * parser converts the text, and the result comes back on the main thread. There the listener is
 * cast to AddressPicker and given a copy of the list. The subscription is kept so that cancel can
 * dispose of it when the dialog closes.
 */
package com.app.base.widget.address;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

final class AddressPresenter {

    private Disposable disposable;
    private AddressListener listener;

    void cancel() {
        // Loads that are already disposed or were never started are skipped, so cancel is safe to
        // call at any point.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    void setListener(AddressListener listener) {
        this.listener = listener;
    }

    interface AddressListener {
    }

    public void loadAddresses() {
        // onTerminateDetach drops the chain's upstream and downstream references once the stream
        // ends or is disposed. As a result, a finished load does not keep the picker reachable.
        disposable = Observable.fromCallable(new AddressLoader(this))
                .subscribeOn(Schedulers.io())
                .map(new AddressParser(this))
                .observeOn(AndroidSchedulers.mainThread())
                .onTerminateDetach()
                .subscribe(addressItems -> {
                    // With no listener, the parsed result is discarded.
                    if (listener != null) {
                        // The picker gets its own ArrayList, apart from the list Gson built.
                        List<AddressItem> items = new ArrayList<>((List<AddressItem>) addressItems);
                        AddressPicker picker = (AddressPicker) listener;
                        picker.setItems(items);
                    }
                }, throwable -> ((Throwable) throwable).printStackTrace());
    }
}
