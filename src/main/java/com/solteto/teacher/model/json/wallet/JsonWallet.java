/*
 * Response wrapper that extends BaseJson whose results hold one WalletAccount, stored and returned
 * as the same object.
 */
package com.solteto.teacher.model.json.wallet;

import com.solteto.teacher.model.json.BaseJson;

public class JsonWallet extends BaseJson {
    private WalletAccount results;

    public WalletAccount getResults() {
        return results;
    }

    public void setResults(WalletAccount results) {
        this.results = results;
    }
}
