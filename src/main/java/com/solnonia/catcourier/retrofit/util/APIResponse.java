/*
 * Callback that receives each non-null result delivered by APIResponseDeal.
 */
package com.solnonia.catcourier.retrofit.util;

public interface APIResponse<T> {
    void Response(T response);
}
