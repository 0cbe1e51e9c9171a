/*
 * Shows a fixed array of string resource ids as single-line dialog rows. The base ArrayAdapter
 * gets no items, so getCount and getView read only mOptions. Each row is reused or inflated,
 * coloured, and then given its resolved text.
 */
package com.bratetra.alrovio.ui.questiondetail

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import c0.a_2

import com.bratetra.alrovio.R

class QuestionDetailOptionDialogAdapter(
    private val mContext: Context,
    private val mOptions: Array<Int>
) : ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1) {
    val mInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    override fun getCount(): Int {
        return mOptions.size
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val result = convertView ?: mInflater.inflate(android.R.layout.simple_list_item_1, parent, false)

        // Both branches set a colour on every call, because a reused row may still be red from an
        // earlier destroy row.
        if (mOptions[position] == R.string.common_destroy) {
            (result as TextView).setTextColor(
                a_2.b(mContext, R.color.errorTextRed)
            )
        } else {
            (result as TextView).setTextColor(Color.BLACK)
        }

        (result as TextView).text = mContext.getString(mOptions[position])
        return result
    }
}
