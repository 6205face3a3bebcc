/*
 * Handles the reply to the certification/check request. Only when data is present and need_confirm
 * equals 1 does it clear the static isTxDialog flag and show txDialog with the returned content;
 * that dialog's OK button leads to certiConfirm.
 */
package com.quatadex.app.fragment;

import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.util.DialogUtils;
import com.quatadex.app.entity.ReaNameEnt;

import okhttp3.Call;
import okhttp3.Response;

class HomeFragment$15 extends JsonCallback<Result<ReaNameEnt>> {
    final HomeFragment outer;

    HomeFragment$15(HomeFragment homeFragment) {
        outer = homeFragment;
    }

    @Override
    public void onSuccess(Result<ReaNameEnt> result, Call call, Response response) {
        if (!((result.data != null) && (result.data.need_confirm == 1))) {
            return;
        }
        // The flag is cleared before the dialog appears, so HomeFragment$14 stops calling
        // checkTxTrue on later replies, whichever button the user presses.
        HomeFragment.isTxDialog = false;
        DialogUtils.getInstance(outer.getActivity()).txDialog(result.data.content, new HomeFragment$15$1(this));
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
    }
}
