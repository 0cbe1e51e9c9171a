// Stand-in for a ViewPager page-transformer library whose classes the sources hold only under obfuscated
// names (com.b.a.b_2, the transformer the V3 tutorial pager sets); the library itself cannot be had. It keeps the
// pager's plain slide: each page is drawn where the pager lays it out.
package com.b.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class b_2 implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
