/*
 * Node of an address tree that exposes its child items and its detail.
 */
package com.app.base.widget.address;

import java.util.List;

interface AddressItem {

    class Detail {
    }

    List<AddressItem> getChildren();

    Detail getDetail();
}
