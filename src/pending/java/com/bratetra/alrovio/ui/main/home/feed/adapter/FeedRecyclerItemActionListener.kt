package com.bratetra.alrovio.ui.main.home.feed.adapter

import com.bratetra.alrovio.ui.main.home.feed.adapter.item.IntroducePremiumNativeAdItem
import com.bratetra.alrovio.ui.main.home.feed.adapter.item.NormalAdItem
import com.bratetra.alrovio.ui.main.home.feed.adapter.item.QuestionFilterItem
import com.bratetra.alrovio.ui.main.home.feed.adapter.item.QuestionItem

// すべての連携Listener実装
interface FeedRecyclerItemActionListener :
        IntroducePremiumNativeAdItem.Listener,
        NormalAdItem.Listener,
        QuestionFilterItem.Listener,
        QuestionItem.Listener
