package settings

/**
 * The policy that the app's component pairs with the API client in a [ClientConfig]. Requests
 * made through a ClientConfig read nothing from it: they go straight to the client.
 */
class RequestPolicy
