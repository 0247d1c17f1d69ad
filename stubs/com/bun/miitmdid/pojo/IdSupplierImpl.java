// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry here serves and which reads a
// device's identifiers: only the members the app calls.
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/** The empty supplier: not supported, not limited, no IDs. */
public class IdSupplierImpl implements IdSupplier {
    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isLimited() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }

    @Override
    public String getVAID() {
        return "";
    }

    @Override
    public String getAAID() {
        return "";
    }
}
