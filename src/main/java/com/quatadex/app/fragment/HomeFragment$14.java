/*
 * Handles the reply to the fragment's certification request. When the data has need equal to 1 and
 * isSmShow is still true, it shows smrzDialog and clears the flag. In every other case it moves on
 * to HomeFragment.checkTxTrue, but only while the static isTxDialog flag is set.
 */
package com.quatadex.app.fragment;

import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.util.DialogUtils;
import com.quatadex.app.entity.ReaNameEnt;

import okhttp3.Call;
import okhttp3.Response;

class HomeFragment$14 extends JsonCallback<Result<ReaNameEnt>> {
    final HomeFragment outer;

    HomeFragment$14(HomeFragment homeFragment) {
        outer = homeFragment;
    }

    @Override
    public void onSuccess(Result<ReaNameEnt> result, Call call, Response response) {
        // A null data object counts the same as need != 1. For example, need 0 with isTxDialog
        // true calls checkTxTrue, while need 1 with isSmShow already false does nothing.
        if (result.data == null || result.data.need != 1) {
            if (!HomeFragment.isTxDialog) {
                return;
            }
            outer.checkTxTrue();
        } else if (outer.isSmShow) {
            DialogUtils.getInstance(outer.getActivity()).smrzDialog(new HomeFragment$14$1(this));
            // The flag is cleared right after showing, so certification checks on later resumes do
            // not open the dialog again until its OK button resets the flag.
            outer.isSmShow = false;
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }
}
