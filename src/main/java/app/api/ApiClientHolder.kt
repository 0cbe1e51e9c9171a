/*
 * Holds an ApiService; the no-argument constructor leaves it unassigned.
 */
package app.api

import api.ApiService

class ApiClientHolder {
    lateinit var apiClient: ApiService

    constructor(apiClient: ApiService, variant: Int) {
        this.apiClient = apiClient
    }

    constructor()
}
