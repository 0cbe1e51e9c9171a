/*
 * Lets the user pick a country from a single-choice list and reports the pick to the target
 * fragment given to newInstance. The row matching the countryId argument is preselected. A tap
 * sends the chosen country's id back through that fragment's onActivityResult with RESULT_OK, then
 * dismisses the dialog.
 */
package com.bratetra.alrovio.ui.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import android.support.v7.app.d_2;

import com.bratetra.alrovio.ui.CountryInfo;
import com.bratetra.alrovio.ui.CountryInfoAdapter;
import com.bratetra.alrovio.ui.CountryInfoManager;

public class CountrySelectDialog extends DialogFragment {
    public static CountrySelectDialog newInstance(Fragment activity, int code, long countryId) {
        Bundle args = new Bundle();
        args.putLong("countryId", countryId);
        CountrySelectDialog dialog = new CountrySelectDialog();
        dialog.setTargetFragment(activity, code);
        dialog.setArguments(args);
        return dialog;
    }

    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        d_2.a_2 builder;

        // Stays 0 when no country in countryInfoMap has the requested id, which makes the
        // preselected position -1; a found id of 5 gives position 4.
        long id = 0;
        for (CountryInfo country : CountryInfoManager.countryInfoMap.values()) {
            if (country.id == getArguments().getLong("countryId")) {
                id = country.id;
                break;
            }
        }

        builder = new d_2.a_2(getActivity());

        final CountryInfoAdapter adapter = new CountryInfoAdapter(getActivity(), android.R.layout.simple_list_item_single_choice);
        builder.a(
                adapter,
                (int) (id - 1), // リストの位置はIDより1小さいため、1引く
                (dialog, which) -> {
                    Intent intent = new Intent();
                    // The adapter item is used as a key into countryInfoMap, so adapter items must
                    // be keys of that map; the id goes out under "countryId" with the request code
                    // set in newInstance.
                    intent.putExtra("countryId", CountryInfoManager.countryInfoMap.get(adapter.getItem(which)).id);
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, intent);
                    dismiss();
                }
        );
        return builder.b();
    }
}
