/*
 * Entry screen for a logged-out user that hosts SignUpFragment in fragment_container under the tag
 * "LoggedOutHomeFragment". The fragment is added only on a fresh start, so after recreation the
 * restored one is kept. The activity listens on the default EventBus from onCreate until
 * onDestroy, with onResume calling safeRegister. A MaintenanceEvent opens MaintenanceActivity and
 * finishes this screen; a LogoutEvent just finishes it. Activity results are forwarded to the
 * hosted fragment found by its tag.
 */
package com.bratetra.alrovio.ui.loggedout

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import com.bratetra.alrovio.R
import com.bratetra.alrovio.ui.maintenance.MaintenanceActivity
import androidx.databinding.DataBindingUtil
import databinding.ActivityLoggedoutBinding
import com.bratetra.alrovio.util.extension.safeRegister
import com.bratetra.alrovio.util.event.LogoutEvent
import app.events.MaintenanceEvent
import androidx.appcompat.app.AppCompatActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import signup.SignUpFragment
import com.bratetra.alrovio.AppController

/**
 * Logged out home activity.
 */
class LoggedOutHomeActivity : AppCompatActivity() {
  /**
   * Reading this lazy value inflates the layout and sets it as the content view, so the first
   * access must come before the fragment transaction.
   */
  private val config by lazy { DataBindingUtil.setContentView<ActivityLoggedoutBinding>(this, R.layout.activity_loggedout) }

  @SuppressLint("CommitTransaction")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Forces the lazy initialization, which sets the content view
    config
    // Registered here and unregistered in onDestroy. onResume uses safeRegister so it never
    // registers twice.
    EventBus.getDefault().register(this)
    // On recreation the fragment manager restores the fragment itself; adding again would stack a
    // second copy.
    if (savedInstanceState == null) {
      val fragmentManager = supportFragmentManager
      val transaction = fragmentManager.beginTransaction()
      // This tag is what onActivityResult looks up, so both strings must stay equal.
      transaction.add(R.id.fragment_container, SignUpFragment(), "LoggedOutHomeFragment")
      transaction.commit()
    }
    AppController.instance.trackScreenView(javaClass.simpleName)
  }

  override fun onDestroy() {
    super.onDestroy()
    EventBus.getDefault().unregister(this)
  }

  override fun onResume() {
    super.onResume()
    EventBus.getDefault().safeRegister(this)
  }

  /**
   * Results are forwarded by hand to the tagged fragment; if it is absent, the result is dropped.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val fragment = supportFragmentManager.findFragmentByTag(
        "LoggedOutHomeFragment")
    fragment?.onActivityResult(requestCode, resultCode, data)
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onMaintenance(event: MaintenanceEvent) {
    // Passes a fixed maintenance page address under the "url" extra, then closes this screen.
    startActivity(Intent(this, MaintenanceActivity::class.java).apply {
      putExtra("url", "https://maintenance.example/index.html")
    })
    finish()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun finish(event: LogoutEvent) {
    finish()
  }
}
