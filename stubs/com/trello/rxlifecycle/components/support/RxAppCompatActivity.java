// Stand-in for RxLifecycle 1's com.trello.rxlifecycle.components.support.RxAppCompatActivity
// (rxlifecycle-components 1.0 is served, but its activity extends the old support library's
// AppCompatActivity, which this AndroidX build does not have): the AppCompatActivity that the
// older screens extend.
package com.trello.rxlifecycle.components.support;

import androidx.appcompat.app.AppCompatActivity;

public abstract class RxAppCompatActivity extends AppCompatActivity {
}
