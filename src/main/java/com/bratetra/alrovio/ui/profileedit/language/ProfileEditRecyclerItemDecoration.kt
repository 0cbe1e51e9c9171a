package com.bratetra.alrovio.ui.profileedit.language

import android.content.Context
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/** The thin divider between the rows of the language and country lists. */
class ProfileEditRecyclerItemDecoration(context: Context?) :
    DividerItemDecoration(context!!, RecyclerView.VERTICAL)
