// Stand-in for the MIIT/MSA OAID SDK (com.bun.miitmdid): receives the identifiers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
