/*
 * Handles the server reply to the certification upload. On success it dismisses the progress
 * dialog and shows the server message. It then opens a confirmation dialog when need_confirm is 1,
 * whose OK button leads to certiConfirm; otherwise it closes the screen. On error it shows the
 * exception message and keeps the screen open so the user can retry.
 */
package com.quatadex.app.activity;

import com.quatadex.app.busvs.common.callback.JsonCallback;
import com.quatadex.app.busvs.common.callback.Result;
import com.quatadex.app.busvs.util.DialogUtils;
import com.quatadex.app.entity.ReaNameEnt;

import okhttp3.Call;
import okhttp3.Response;

class ReaNameAutheActivity$2 extends JsonCallback<Result<ReaNameEnt>> {
  final ReaNameAutheActivity activity;

  ReaNameAutheActivity$2(ReaNameAutheActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Result<ReaNameEnt> result, Call call, Response response) {
    activity.dismissProgressDialog();
    activity.showToast(result.msg);
    // A null data payload is treated like "no confirmation needed", so the screen just closes.
    if (result.data != null) {
      if (result.data.need_confirm == 1) {
        DialogUtils.getInstance(activity).txDialog(result.data.content, new ReaNameAutheActivity$2$1(this));
      } else {
        activity.finish();
      }
    } else {
      activity.finish();
    }
  }

  @Override
  public void onError(Call call, Response response, Exception e) {
    super.onError(call, response, e);
    activity.dismissProgressDialog();
    activity.showToast(e.getMessage());
  }
}
