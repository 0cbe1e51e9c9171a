package app.signin

import api.ApiService
import common.AbstractSessionTokenRepositoryImpl
import timber.log.Timber

class SessionTokenRepositoryAdapter(
  apiClient: ApiService,
  val type: Int
) : AbstractSessionTokenRepositoryImpl(4) {

  // type 1 requests a token, any other value a session token
  override val requestFunction =
    if (type == 1) apiClient::createToken else apiClient::createSessionToken

  override val errorLog: Timber.Tree
    get() = Timber.tag("SessionTokenRepository")
}
