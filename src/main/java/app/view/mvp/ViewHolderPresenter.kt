/*
 * Presenter type that keeps the SignUpFragment it is given as its view.
 */
package app.view.mvp

import android.content.Context

import signup.SignUpFragment

class ViewHolderPresenter(context: Context, val view: SignUpFragment)
