/*
 * Delivers a successful result of type T through onSuccess.
 */
package com.norrevo.pianetaformazione.interfaces;

public interface GeneralResponseCallback<T> {

    void onSuccess(T response);

}
