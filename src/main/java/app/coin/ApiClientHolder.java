/*
 * Mutable public slot for one ApiService; it stays null until assigned.
 */
package app.coin;

import api.ApiService;

public final class ApiClientHolder {

    public ApiService apiClient;
}
