package app.payout

import api.ApiService

/**
 * Requests diamond payouts through the app's API client.
 */
class DiamondPayoutRepository(val client: ApiService)
