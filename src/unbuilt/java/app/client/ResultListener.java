/*
 * Callback interface that receives one Result through onResult.
 */
package app.client;

import fonts.Result;

public interface ResultListener {
    void onResult(Result result);
}
