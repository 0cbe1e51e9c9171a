package app.questiondetail

import api.ApiService

class VoteApiRepository() {
    lateinit var apiClient: ApiService

    // The variant does not change how the repository is set up
    constructor(apiClient: ApiService, variant: Int) : this() {
        this.apiClient = apiClient
    }
}
