/*
 * Bundles a RequestPolicy with the ApiService client, and exposes both as public Java fields.
 */
package settings

import api.ApiService

class ClientConfig(@JvmField val policy: RequestPolicy, @JvmField val apiClient: ApiService)
